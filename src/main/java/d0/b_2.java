package d0;

public final class b_2 {

    /**
     * These arrays are shared static instances, so a write to any element is seen by every reader.
     */
    public static final int[] a = {2130903531, 2130903883};

    public static final int[] b = {16842931, 2130903541, 2130903542, 2130903543, 2130903592, 2130903602, 2130903603};
}
