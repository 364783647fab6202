// Stand-in for MagicIndicator (stubs/libraries), written from this app's calls; not the real library.
package net.lucode.hackware.magicindicator;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper, with only the members this app calls: it
 * tells the attached indicator which page is selected (the app swaps the fragments itself).
 */
public class FragmentContainerHelper {

    private MagicIndicator mMagicIndicator;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the page at once; there is no scroll animation, so smooth changes nothing. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mMagicIndicator != null) {
            mMagicIndicator.onPageSelected(selectedIndex);
        }
    }
}
