// Stand-in for the MagicIndicator library: the calls a tab title gets from CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The title's page became the selected one. */
    void onSelected(int index, int totalCount);

    /** Another page became the selected one. */
    void onDeSelected(int index, int totalCount);

    /** While scrolling: how far (0..1) the pager has moved away from this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling: how far (0..1) the pager has moved onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
