package d0;

public final class Styleable {

    /**
     * The coordinator layout's styleable attribute arrays: its own, then its children's layout
     * attributes.
     * These arrays are shared static instances, so a write to any element is seen by every reader.
     */
    public static final int[] CoordinatorLayout = {2130903531, 2130903883};

    public static final int[] CoordinatorLayout_Layout = {16842931, 2130903541, 2130903542, 2130903543, 2130903592, 2130903602, 2130903603};
}
