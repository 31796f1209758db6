/*
 * A class whose only method, reset, does nothing here.
 */
package in.garmefen.mvp.lce;

public class LceCallback {

    public void reset() {
        //Noop.
    }
}
