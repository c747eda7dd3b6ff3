// Stand-in for skedgo.datetimerangepicker.Bindings of skedgo's DateTimeRangePicker library (served by no
// registry): its data binding adapter that shows or hides a view, which the app's generated
// VehicleDetailBindingImpl calls for the vehicle's tag labels.
package skedgo.datetimerangepicker;

import android.databinding.BindingAdapter;
import android.view.View;

public final class Bindings {
    private Bindings() {
    }

    /** VISIBLE when isVisible, else GONE. */
    @BindingAdapter("isVisible")
    public static void setIsVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
