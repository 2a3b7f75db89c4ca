/*
 * Shows delivery days with the time slots of the chosen day, fetched through
 * CheckoutViewModel.getDeliveryTime and delivered to handleDeliveryTimeResult through
 * deliveryTimeObserver. Picking a day refills the slot adapter with unselected slots and disables
 * the save button. Picking a slot enables the button again while some day is selected. Saving
 * builds a SelectedDateWithTime from the chosen day and slot and passes it to setBackStackResult
 * under "select_time_delivery". A preselection from the navigation arguments is restored on load,
 * and the back callback compares it with the current slot to decide whether to confirm before
 * leaving.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentDeliveryTimeBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import com.privadex.daltalor.features.main.checkout.adapters.DeliveryDaysAdapter
import com.privadex.daltalor.features.main.checkout.adapters.DeliveryTimeAdapter
import com.privadex.daltalor.features.main.checkout.models.DeliveryTimeUiModel
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeliveryTimeFragment : BaseFragment<FragmentDeliveryTimeBinding, CheckoutViewModel>() {

    private val args: DeliveryTimeFragmentArgs by navArgs()
    /**
     * The same instance is handed to BaseFragment through getViewModel, so the base class and this
     * fragment share one view model.
     */
    private val deliveryTimeViewModel: CheckoutViewModel by viewModel()

    /**
     * Both adapters are lazy and their listeners reach each other, which works because each
     * listener touches the other adapter only when it fires, after both have been built.
     */
    private val deliveryDaysAdapter: DeliveryDaysAdapter by lazy {
        DeliveryDaysAdapter(
            currentLanguage = deliveryTimeViewModel.currentLanguage,
            daySelectedListener = { daySelected ->
                val timeList = daySelected.timeResponseUiModel.sortedWith(
                    compareBy { it.fromTime.toString() }
                ).map {
                    // Copies are cleared so that no slot from an earlier pick stays highlighted,
                    // and the save button below stays disabled until a new slot is tapped.
                    it.copy(isSelected = false)
                }
                deliveryTimeAdapter.submitList(timeList)
                binding.btSaveDeliveryTime.isEnabled = false
            }
        )
    }

    /**
     * requireContext throws if the fragment is detached, so this adapter must first be reached
     * while attached, which setUpRecyclerView does in onViewCreated.
     */
    private val deliveryTimeAdapter: DeliveryTimeAdapter by lazy {
        DeliveryTimeAdapter(
            requireContext(),
            currentLanguage = deliveryTimeViewModel.currentLanguage,
            timeSelectedListener = {
                val selectedDay = deliveryDaysAdapter.currentList.firstOrNull { it.isSelected }
                binding.btSaveDeliveryTime.isEnabled = selectedDay != null
            }
        )
    }

    override fun inflate(inflater: LayoutInflater): FragmentDeliveryTimeBinding {
        return FragmentDeliveryTimeBinding.inflate(inflater)
    }

    override fun getViewModel(): CheckoutViewModel = deliveryTimeViewModel

    override fun reCallApi() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered and both adapters are attached before the fetch starts,
        // because handleDeliveryTimeResult writes to the binding and to both adapters.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeOnLiveData()
        addListenerToViews()
        setUpRecyclerView()
        deliveryTimeViewModel.getDeliveryTime()
        args.selectTimeDelivery?.timeId?.let { initTimeId = it }
    }

    private var initTimeId: String? = null

    private var selectedDateWithTime: SelectedDateWithTime =
        SelectedDateWithTime()

    private fun addListenerToViews() {
        binding.btSaveDeliveryTime.setOnClickListener {
            val deliveryTime = deliveryTimeAdapter.currentList.firstOrNull { it.isSelected == true }
            val selectedDay = deliveryDaysAdapter.currentList.firstOrNull { it.isSelected }
            val selectedTimeId = deliveryTime?.id
            val selectedDate = selectedDay
                ?.date
            val formatSelectedFromTime =
                deliveryTime?.fromTime?.changeTimeFormatToAMPMFormat(
                    deliveryTimeViewModel.currentLanguage
                )
            val formatSelectedToTime =
                deliveryTime?.toTime?.changeTimeFormatToAMPMFormat(
                    deliveryTimeViewModel.currentLanguage
                )
            // The day label follows the app language: "ar" picks the Arabic name and every other
            // value picks the English one.
            val selectedDayName = if (
                deliveryTimeViewModel.currentLanguage == "ar"
            ) {
                selectedDay?.dayResponse?.arabic
            } else {
                selectedDay?.dayResponse?.english
            }
            // Nothing is sent when no slot is selected. orderId falls back to 0 when no
            // preselection was passed in.
            if (selectedTimeId != null) {
                setBackStackResult(
                    "select_time_delivery", SelectedDateWithTime(
                        day = selectedDayName,
                        date = selectedDate,
                        timeId = selectedTimeId,
                        fromTime = formatSelectedFromTime,
                        toTime = formatSelectedToTime,
                        orderId = (args.selectTimeDelivery?.orderId ?: 0),
                        isSohour = deliveryTime?.isSohour,
                        sohourMessage = deliveryTime?.sohourMessage
                    )
                )
            }
        }

        // Leaving with a changed selection asks for confirmation first
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("time${selectedDateWithTime.timeId} ${selectedDateWithTime.fromTime}")
            val selectTimeDelivery = args.selectTimeDelivery
            // With a preselected slot, leaving goes straight back only if the highlighted slot
            // still has the same id. Otherwise attentionBackDialog runs first and the result is
            // set from its callback.
            if (
                (selectTimeDelivery?.timeId != null)
            ) {
                val deliveryTime =
                    deliveryTimeAdapter.currentList.firstOrNull { it.isSelected == true }
                if (
                    selectTimeDelivery.timeId == deliveryTime?.id
                ) {
                    setBackStackResult(
                        "select_time_delivery",
                        selectedDateWithTime.copy(timeId = null),
                        true
                    )
                }else{
                    (activity as? MainActivity)?.attentionBackDialog {
                        setBackStackResult(
                            "select_time_delivery",
                            selectedDateWithTime.copy(timeId = null),
                            true
                        )
                    }
                }
            } else {
                val deliveryTime =
                    deliveryTimeAdapter.currentList.firstOrNull { it.isSelected == true }
                // Without a preselection, any highlighted slot that has an id counts as an unsaved
                // pick and triggers the dialog. An untouched screen returns at once.
                if (deliveryTime != null && deliveryTime.id != null) {
                    (activity as? MainActivity)?.attentionBackDialog {
                        setBackStackResult(
                            "select_time_delivery",
                            selectedDateWithTime.copy(timeId = null),
                            true
                        )
                    }
                } else {
                    setBackStackResult(
                        "select_time_delivery",
                        selectedDateWithTime.copy(timeId = null),
                        true
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        clearActionBarReference()

        (activity as? MainActivity)?.setSupportActionBar(binding.checkoutToolbar.toolbar)
        binding.checkoutToolbar.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.checkoutToolbar.tvTitle.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the search icon's space, so the title does not shift.
        binding.checkoutToolbar.ivSearch.visibility = View.INVISIBLE

        binding.checkoutToolbar.tvTitle.text = getString(R.string.title_checkout_delivery_time)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    private fun observeOnLiveData() {
        deliveryTimeViewModel.deliveryTimeObserver.observe(viewLifecycleOwner) { dateTime ->
            handleDeliveryTimeResult(dateTime)
        }
    }

    private fun setUpRecyclerView() {
        binding.rvDays.adapter = deliveryDaysAdapter
        binding.rvTime.adapter = deliveryTimeAdapter

    }

    private fun handleDeliveryTimeResult(dateTimeList: List<DeliveryTimeUiModel>) {
        binding.btSaveDeliveryTime.visibility = View.VISIBLE

        var selectedDayIndex = 0

        // selectedDateWithTime stays at its default value unless a preselection was passed in, and
        // the back callback sends that default with timeId cleared.
        args.selectTimeDelivery?.let {
            selectedDateWithTime = it
        }

        // Example: with three days where the preselected timeId is a slot of the second day, that
        // day is marked selected, selectedDayIndex becomes 1 and saving is enabled. If several
        // days hold that id, each one is marked and the last index wins.
        val newList = dateTimeList.mapIndexed { index, deliveryTime ->
            if (args.selectTimeDelivery != null) {
                if (deliveryTime.timeResponseUiModel.firstOrNull { it.id == selectedDateWithTime.timeId } != null) {
                    Timber.d("selected_day==${deliveryTime.date}")
                    selectedDayIndex = index
                    deliveryTime.timeResponseUiModel.firstOrNull { it.id == selectedDateWithTime.timeId }?.isSelected =
                        true
                    binding.btSaveDeliveryTime.isEnabled = true
                    deliveryTime.copy(isSelected = true)
                } else
                    deliveryTime.copy()
            } else {
                // Without a preselection the first day is selected and the save button keeps its
                // current state until a slot is tapped.
                if (index == 0) deliveryTime.copy(isSelected = true) else deliveryTime.copy()
            }
        }

        // When the preselected id matched no day, nothing is marked, so the first day is selected
        // as a fallback. That matches selectedDayIndex, which is still 0.
        deliveryDaysAdapter.submitList(
            if (newList.any { it.isSelected }) newList
            else newList.mapIndexed { i, day -> if (i == 0) day.copy(isSelected = true) else day }
        )
        // post defers the scroll until after the submitted list has been laid out, so the target
        // position exists.
        binding.rvDays.post { binding.rvDays.smoothScrollToPosition(selectedDayIndex) }

        if (args.selectTimeDelivery != null) {
            // With a preselection, an empty result submits null, which clears the slot list.
            val deliveryTimeList = dateTimeList.getOrNull(selectedDayIndex)?.timeResponseUiModel
            deliveryTimeAdapter.submitList(
                deliveryTimeList?.sortedWith(compareBy { it.fromTime.toString() })
            )
        } else {
            // The slot list shown is always the first day's, matching the day selected at index 0.
            // An empty result submits null and clears the list.
            deliveryTimeAdapter.submitList(
                dateTimeList.firstOrNull()?.timeResponseUiModel?.sortedWith(compareBy { it.fromTime.toString() })
            )
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so detaching them keeps them
        // from holding the destroyed RecyclerViews.
        binding.rvTime.adapter = null
        binding.rvDays.adapter = null
        super.onDestroyView()
    }
}
