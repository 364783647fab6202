package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: only named as CommonNavigatorAdapter.getIndicator's
 * type here, so it has no members.
 */
public interface IPagerIndicator {
}
