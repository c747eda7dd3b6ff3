// Stand-in for the binder mapper of skedgo's DateTimeRangePicker library (served by no registry), which the
// app's DataBinderMapperImpl.collectDependencies() names. The stand-in picker (DateTimeRangePickerActivity
// here) builds its views in code, so this mapper knows no bindings.
package skedgo.datetimerangepicker;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
