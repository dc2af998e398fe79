package d5;

/** Stand-in (mobile ads SDK): rewarded ad options. */
public class zk {
    public zk(int i) {
    }
}
