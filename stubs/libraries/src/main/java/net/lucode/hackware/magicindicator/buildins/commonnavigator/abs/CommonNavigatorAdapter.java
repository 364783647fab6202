// Stand-in for MagicIndicator (stubs/libraries), written from this app's calls; not the real library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the page count, one title view per
 * page and the indicator (this stand-in draws none, so getIndicator is not called).
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
