/*
 * Turns an inflated view into its data-binding object. getDataBinder maps an Android layout
 * resource id to a local case number through LAYOUT_ID_LOOKUP, then switches on that number. Each
 * case accepts the view only if its tag equals one exact string for that layout, and throws
 * otherwise, so a view is never bound to the class of a different case. Layout ids missing from
 * the lookup give null. The static block fills the lookup during class initialization, which Java
 * completes before any method here runs.
 */
package com.landaren.gcband;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.databinding.ActivityAboutBinding;
import com.landaren.gcband.databinding.ActivityBaseRecordBinding;
import com.landaren.gcband.databinding.ActivityMainBinding;
import com.landaren.gcband.databinding.ActivityMineBinding;
import com.landaren.gcband.databinding.ActivityNoticeSetBinding;
import com.landaren.gcband.databinding.ActivityPlayBackBinding;
import com.landaren.gcband.databinding.ActivityReportBinding;
import com.landaren.gcband.databinding.ActivitySearchBinding;
import com.landaren.gcband.databinding.ActivitySplashBinding;
import com.landaren.gcband.databinding.ActivityTeamNotificationBinding;
import com.landaren.gcband.databinding.ActivityTrackBinding;
import com.landaren.gcband.databinding.ActivityVehDetailBinding;
import com.landaren.gcband.databinding.ActivityVehListBinding;
import com.landaren.gcband.databinding.ActivityVehNotificationBinding;
import com.landaren.gcband.databinding.BannerBindingImpl;
import com.landaren.gcband.databinding.DialogConfirmBindingImpl;
import com.landaren.gcband.databinding.DialogDesBindingImpl;
import com.landaren.gcband.databinding.DialogSheetChooseBindingImpl;
import com.landaren.gcband.databinding.DrawerFilterRightBindingImpl;
import com.landaren.gcband.databinding.FragmentLoginFirstBindingImpl;
import com.landaren.gcband.databinding.FragmentLoginSecondBindingImpl;
import com.landaren.gcband.databinding.FrameMainReportBindingImpl;
import com.landaren.gcband.databinding.IncludeCommonNodataBindingImpl;
import com.landaren.gcband.databinding.IncludeNoDataBindingImpl;
import com.landaren.gcband.databinding.ItemAccidentBindingImpl;
import com.landaren.gcband.databinding.ItemFilterBindingImpl;
import com.landaren.gcband.databinding.ItemInsuranceBindingImpl;
import com.landaren.gcband.databinding.ItemMaintenanceBindingImpl;
import com.landaren.gcband.databinding.ItemNetworkStateBindingImpl;
import com.landaren.gcband.databinding.ItemNoticeSetBindingImpl;
import com.landaren.gcband.databinding.ItemReportVehBindingImpl;
import com.landaren.gcband.databinding.ItemSearchHisBindingImpl;
import com.landaren.gcband.databinding.ItemSelBindingImpl;
import com.landaren.gcband.databinding.ItemTeamNotificationBindingImpl;
import com.landaren.gcband.databinding.ItemVehBindingImpl;
import com.landaren.gcband.databinding.ItemVehNotificationBindingImpl;
import com.landaren.gcband.databinding.ItemViolationBindingImpl;
import com.landaren.gcband.databinding.SheetDialogMainBindingImpl;
import com.landaren.gcband.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
    /**
     * Keys are R.layout ids, values the case numbers 1 to 39; the initial capacity of 39 equals
     * the number of entries put in the static block. SparseIntArray.get returns 0 for a missing
     * key, which is why 0 is never used as a case number.
     */
    private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(39);

    /**
     * Single-view binding: resolves the case number, requires a tag, and builds the binding chosen
     * by that case. Example: layoutId R.layout.item_veh gives 36, and a view tagged
     * layout/item_veh_0 yields a new ItemVehBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent dataBindingComponent, View  view, int layoutId)
    {
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout this mapper does not know gives 0 here, so its tag is never read and the method
        // returns null instead of throwing.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Only known layouts need a tag, and a missing one fails before any case is chosen.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares its expected string with equals, so a tag of another type, or
                // one from another layout, never matches and reaches that case's throw. There is
                // no default branch, but every number from 1 to 39 has a case.
                switch(localizedLayoutId) {
                    // The binding class name need not follow the layout name: each activity layout
                    // maps to the Activity*Binding class its screen casts to, not an *Impl.
                    case 1:
                        if("layout/activity_about_0".equals(tag))
                            return (new ActivityAboutBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                    // activity_base_record maps to ActivityBaseRecordBinding. The pairing comes only from
                    // this case, so renaming either side means updating the tag string, the class
                    // and the lookup entry together.
                    case 2:
                        if("layout/activity_base_record_0".equals(tag))
                            return (new ActivityBaseRecordBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_base_record is invalid. Received: " + tag);
                    // activity_main maps to ActivityMainBinding.
                    case 3:
                        if("layout/activity_main_0".equals(tag))
                            return (new ActivityMainBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    // activity_mine builds ActivityMineBinding. A view tagged
                    // layout/activity_main_0 but passed with this layout id throws here and is not
                    // sent to case 3, because routing uses only the id.
                    case 4:
                        if("layout/activity_mine_0".equals(tag))
                            return (new ActivityMineBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
                    // activity_notice_set builds ActivityNoticeSetBinding; the tag keeps the
                    // layout's underscores while the class name drops them.
                    case 5:
                        if("layout/activity_notice_set_0".equals(tag))
                            return (new ActivityNoticeSetBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_notice_set is invalid. Received: " + tag);
                    // activity_play_back builds ActivityPlayBackBinding, reached through lookup
                    // value 6.
                    case 6:
                        if("layout/activity_play_back_0".equals(tag))
                            return (new ActivityPlayBackBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_play_back is invalid. Received: " + tag);
                    // activity_report builds ActivityReportBinding. Changing this number also
                    // needs the matching put in the static block, or the id lands on another case
                    // and throws there.
                    case 7:
                        if("layout/activity_report_0".equals(tag))
                            return (new ActivityReportBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
                    // activity_search builds ActivitySearchBinding; every call creates a new
                    // binding, and nothing is cached between calls.
                    case 8:
                        if("layout/activity_search_0".equals(tag))
                            return (new ActivitySearchBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                    // activity_splash builds ActivitySplashBinding for a view tagged
                    // layout/activity_splash_0.
                    case 9:
                        if("layout/activity_splash_0".equals(tag))
                            return (new ActivitySplashBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    // activity_team_notification builds ActivityTeamNotificationBinding.
                    case 10:
                        if("layout/activity_team_notification_0".equals(tag))
                            return (new ActivityTeamNotificationBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_team_notification is invalid. Received: " + tag);
                    // activity_track builds ActivityTrackBinding; the exception message names the
                    // layout and the tag that was received.
                    case 11:
                        if("layout/activity_track_0".equals(tag))
                            return (new ActivityTrackBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
                    // activity_veh_detail builds ActivityVehDetailBinding.
                    case 12:
                        if("layout/activity_veh_detail_0".equals(tag))
                            return (new ActivityVehDetailBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_veh_detail is invalid. Received: " + tag);
                    // activity_veh_list builds ActivityVehListBinding.
                    case 13:
                        if("layout/activity_veh_list_0".equals(tag))
                            return (new ActivityVehListBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_veh_list is invalid. Received: " + tag);
                    // activity_veh_notification builds ActivityVehNotificationBinding, the last
                    // case that builds an Activity*Binding class.
                    case 14:
                        if("layout/activity_veh_notification_0".equals(tag))
                            return (new ActivityVehNotificationBinding(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for activity_veh_notification is invalid. Received: " + tag);
                    // common_toolbar maps to ToolbarBindingImpl, whose class name does not contain
                    // the layout name; a search by layout name will not find it.
                    case 15:
                        if("layout/common_toolbar_0".equals(tag))
                            return (new ToolbarBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
                    // detail_tsp_item maps to BannerBindingImpl, another class whose name differs
                    // from its layout, while the tag still uses the layout name.
                    case 16:
                        if("layout/detail_tsp_item_0".equals(tag))
                            return (new BannerBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for detail_tsp_item is invalid. Received: " + tag);
                    // dialog_confirm builds DialogConfirmBindingImpl; from here on each case
                    // builds an *Impl class named after its layout.
                    case 17:
                        if("layout/dialog_confirm_0".equals(tag))
                            return (new DialogConfirmBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
                    // dialog_des builds DialogDesBindingImpl.
                    case 18:
                        if("layout/dialog_des_0".equals(tag))
                            return (new DialogDesBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for dialog_des is invalid. Received: " + tag);
                    // dialog_sheet_choose builds DialogSheetChooseBindingImpl.
                    case 19:
                        if("layout/dialog_sheet_choose_0".equals(tag))
                            return (new DialogSheetChooseBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for dialog_sheet_choose is invalid. Received: " + tag);
                    // drawer_filter_right builds DrawerFilterRightBindingImpl.
                    case 20:
                        if("layout/drawer_filter_right_0".equals(tag))
                            return (new DrawerFilterRightBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for drawer_filter_right is invalid. Received: " + tag);
                    // fragment_login_first builds FragmentLoginFirstBindingImpl; the two login
                    // fragments get separate cases and separate classes.
                    case 21:
                        if("layout/fragment_login_first_0".equals(tag))
                            return (new FragmentLoginFirstBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for fragment_login_first is invalid. Received: " + tag);
                    // fragment_login_second builds FragmentLoginSecondBindingImpl.
                    case 22:
                        if("layout/fragment_login_second_0".equals(tag))
                            return (new FragmentLoginSecondBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for fragment_login_second is invalid. Received: " + tag);
                    // frame_main_report builds FrameMainReportBindingImpl.
                    case 23:
                        if("layout/frame_main_report_0".equals(tag))
                            return (new FrameMainReportBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for frame_main_report is invalid. Received: " + tag);
                    // include_common_nodata builds IncludeCommonNodataBindingImpl; it and
                    // include_no_data in the next case are distinct layouts with distinct tags and
                    // classes.
                    case 24:
                        if("layout/include_common_nodata_0".equals(tag))
                            return (new IncludeCommonNodataBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for include_common_nodata is invalid. Received: " + tag);
                    // include_no_data builds IncludeNoDataBindingImpl.
                    case 25:
                        if("layout/include_no_data_0".equals(tag))
                            return (new IncludeNoDataBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for include_no_data is invalid. Received: " + tag);
                    // item_accident builds ItemAccidentBindingImpl; as a list item layout it can
                    // be bound many times, each call with its own view.
                    case 26:
                        if("layout/item_accident_0".equals(tag))
                            return (new ItemAccidentBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_accident is invalid. Received: " + tag);
                    // item_filter builds ItemFilterBindingImpl.
                    case 27:
                        if("layout/item_filter_0".equals(tag))
                            return (new ItemFilterBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                    // item_insurance builds ItemInsuranceBindingImpl.
                    case 28:
                        if("layout/item_insurance_0".equals(tag))
                            return (new ItemInsuranceBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_insurance is invalid. Received: " + tag);
                    // item_maintenance builds ItemMaintenanceBindingImpl.
                    case 29:
                        if("layout/item_maintenance_0".equals(tag))
                            return (new ItemMaintenanceBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_maintenance is invalid. Received: " + tag);
                    // item_network_state builds ItemNetworkStateBindingImpl.
                    case 30:
                        if("layout/item_network_state_0".equals(tag))
                            return (new ItemNetworkStateBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
                    // item_notice_set builds ItemNoticeSetBindingImpl, distinct from
                    // activity_notice_set in case 5.
                    case 31:
                        if("layout/item_notice_set_0".equals(tag))
                            return (new ItemNoticeSetBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_notice_set is invalid. Received: " + tag);
                    // item_report_veh builds ItemReportVehBindingImpl.
                    case 32:
                        if("layout/item_report_veh_0".equals(tag))
                            return (new ItemReportVehBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_report_veh is invalid. Received: " + tag);
                    // item_search_his builds ItemSearchHisBindingImpl.
                    case 33:
                        if("layout/item_search_his_0".equals(tag))
                            return (new ItemSearchHisBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_search_his is invalid. Received: " + tag);
                    // item_sel builds ItemSelBindingImpl.
                    case 34:
                        if("layout/item_sel_0".equals(tag))
                            return (new ItemSelBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_sel is invalid. Received: " + tag);
                    // item_team_notification builds ItemTeamNotificationBindingImpl, distinct from
                    // the activity layout in case 10.
                    case 35:
                        if("layout/item_team_notification_0".equals(tag))
                            return (new ItemTeamNotificationBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_team_notification is invalid. Received: " + tag);
                    // item_veh builds ItemVehBindingImpl; the tag comparison is exact, so
                    // layout/item_veh_notification_0 does not match here.
                    case 36:
                        if("layout/item_veh_0".equals(tag))
                            return (new ItemVehBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_veh is invalid. Received: " + tag);
                    // item_veh_notification builds ItemVehNotificationBindingImpl.
                    case 37:
                        if("layout/item_veh_notification_0".equals(tag))
                            return (new ItemVehNotificationBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_veh_notification is invalid. Received: " + tag);
                    // item_violation builds ItemViolationBindingImpl.
                    case 38:
                        if("layout/item_violation_0".equals(tag))
                            return (new ItemViolationBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for item_violation is invalid. Received: " + tag);
                    // sheet_dialog_main builds SheetDialogMainBindingImpl, the highest case number
                    // in the lookup.
                    case 39:
                        if("layout/sheet_dialog_main_0".equals(tag))
                            return (new SheetDialogMainBindingImpl(dataBindingComponent, view));
                        throw new IllegalArgumentException("The tag for sheet_dialog_main is invalid. Received: " + tag);
                }
            }
        }

        return null;
    }

    /**
     * Multi-view variant: for a known layout it reads only the first view's tag and throws when
     * that tag is null; every other path, including a null or empty array, returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent dataBindingComponent, View[]  views, int layoutId)
    {
        // Checking null and length first keeps views[0] from failing on an absent or empty array.
        if(views != null && views.length != 0) {
            int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    @Override
    public List<android.databinding.DataBinderMapper> collectDependencies()
    {
        // Capacity 2 matches the two mappers added below, and each call returns a new list holding
        // new mapper instances.
        ArrayList result = new ArrayList(2);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new skedgo.datetimerangepicker.DataBinderMapperImpl());
        return result;
    }

    static {
        // Numbers follow the alphabetical order of the layout names, 1 to 39 with no gaps. A new
        // layout needs a put here with an unused number and a matching case in getDataBinder. A
        // duplicate value would send two layouts to one case, where the second layout's tag could
        // never match and would always throw.
        LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_base_record, 2);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, 4);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_set, 5);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_play_back, 6);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_report, 7);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 8);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 9);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_team_notification, 10);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_track, 11);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_veh_detail, 12);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_veh_list, 13);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_veh_notification, 14);
        // From this entry on, the values select the *Impl binding classes of cases 15 to 39.
        LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, 15);
        LAYOUT_ID_LOOKUP.put(R.layout.detail_tsp_item, 16);
        LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 17);
        LAYOUT_ID_LOOKUP.put(R.layout.dialog_des, 18);
        LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_choose, 19);
        LAYOUT_ID_LOOKUP.put(R.layout.drawer_filter_right, 20);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_first, 21);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_second, 22);
        LAYOUT_ID_LOOKUP.put(R.layout.frame_main_report, 23);
        LAYOUT_ID_LOOKUP.put(R.layout.include_common_nodata, 24);
        LAYOUT_ID_LOOKUP.put(R.layout.include_no_data, 25);
        LAYOUT_ID_LOOKUP.put(R.layout.item_accident, 26);
        LAYOUT_ID_LOOKUP.put(R.layout.item_filter, 27);
        LAYOUT_ID_LOOKUP.put(R.layout.item_insurance, 28);
        LAYOUT_ID_LOOKUP.put(R.layout.item_maintenance, 29);
        LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, 30);
        LAYOUT_ID_LOOKUP.put(R.layout.item_notice_set, 31);
        LAYOUT_ID_LOOKUP.put(R.layout.item_report_veh, 32);
        LAYOUT_ID_LOOKUP.put(R.layout.item_search_his, 33);
        LAYOUT_ID_LOOKUP.put(R.layout.item_sel, 34);
        LAYOUT_ID_LOOKUP.put(R.layout.item_team_notification, 35);
        LAYOUT_ID_LOOKUP.put(R.layout.item_veh, 36);
        LAYOUT_ID_LOOKUP.put(R.layout.item_veh_notification, 37);
        LAYOUT_ID_LOOKUP.put(R.layout.item_violation, 38);
        // 39 is the largest value and matches the last case; more puts would grow the array past
        // its initial capacity.
        LAYOUT_ID_LOOKUP.put(R.layout.sheet_dialog_main, 39);
    }
}
