// Stand-in for MagicIndicator (stubs/libraries), written from this app's calls; not the real library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: only named as CommonNavigatorAdapter.getIndicator's
 * type here, so it has no members.
 */
public interface IPagerIndicator {
}
