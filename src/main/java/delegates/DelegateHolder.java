/*
 * Wraps one q_2 reference, fixed at construction in a public final field.
 */
package delegates;

import g5.q_2;

public class DelegateHolder {

    public final q_2 delegate;

    public DelegateHolder(q_2 delegate) {
        this.delegate = delegate;
    }

}
