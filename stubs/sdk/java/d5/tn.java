package d5;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (mobile ads SDK): an ad request builder (d: test device ids). */
public class tn {
    public final List<String> d = new ArrayList<>();
}
