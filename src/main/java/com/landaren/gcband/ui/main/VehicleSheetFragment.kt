/*
 * Bottom sheet listing the vehicles of one tapped map cluster. create and setCluster store the
 * cluster's items in the arguments under "vehicles". onActivityCreated reads them back into a
 * VehicleAdapter and shows their count. Tapping a row dismisses the sheet and opens
 * VehDetailActivity with that vehicle's vin. The binding is inflated in onCreateView, which runs
 * before onActivityCreated uses it.
 */
package com.landaren.gcband.ui.main

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.base.Preconditions
import com.landaren.gcband.AppExecutors
import com.landaren.gcband.R
import com.landaren.gcband.base.InjectableBottomSheet
import com.landaren.gcband.databinding.SheetDialogMainBinding
import com.landaren.gcband.ui.detail.VehDetailActivity
import com.landaren.gcband.ui.main.cluster.VehicleCluster
import com.landaren.gcband.utils.LineItemDecoration
import com.landaren.gcband.utils.autoCleared
import com.landaren.gcband.vo.Vehicle
import javax.inject.Inject

/**
 * 点击聚合点后弹出的车辆列表
 */
class VehicleSheetFragment : InjectableBottomSheet() {

    private var adapter: VehicleAdapter by autoCleared()

    private var binding: SheetDialogMainBinding by autoCleared()

    @Inject
    lateinit var appExecutors: AppExecutors

    companion object Factory {
        fun create(cluster: VehicleCluster?): VehicleSheetFragment {
            val fragment = VehicleSheetFragment()
            fragment.setCluster(cluster)
            return fragment
        }
    }

    /**
     * A null cluster or null items stores a null list; the sheet then shows no rows and "车辆:0".
     */
    fun setCluster(cluster: VehicleCluster?) {
        // The vehicles go in the arguments, which a sheet the system recreates gets back.
        arguments = Bundle().apply { putParcelableArrayList("vehicles", cluster?.items?.let { ArrayList(it) }) }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Called in onAttach, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.SheetStyle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The coordinator and container get translucentWhite, while the sheet itself is
        // transparent; the safe calls skip any view the dialog lacks.
        val translucentWhite = Color.parseColor("#22ffffff")
        val delegate = (dialog as BottomSheetDialog).delegate
        delegate.findViewById<View>(R.id.coordinator)?.setBackgroundColor(translucentWhite)
        delegate.findViewById<View>(R.id.container)?.setBackgroundColor(translucentWhite)
        delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        adapter = VehicleAdapter(appExecutors)
        binding.recyclerSheet.adapter = adapter
        binding.recyclerSheet.addItemDecoration(LineItemDecoration())
        val vehicles = arguments?.getParcelableArrayList<Vehicle>("vehicles")
        adapter.setItems(vehicles?.toMutableList())
        // The count falls back to 0 when the list is null; for example, a cluster of 3 shows
        // "车辆:3".
        binding.tvSheetListNum.text = "车辆:" + (vehicles?.size ?: 0)
        adapter.setOnItemClickListener { item ->
            dismiss()
            // A null vin throws here with that message, after dismiss has already run and before
            // the intent is built.
            Preconditions.checkNotNull(item.vin, "vin will not null")
            val intent = Intent(activity, VehDetailActivity::class.java)
            intent.putExtra("vin", item.vin)
            startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_dialog_main, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
