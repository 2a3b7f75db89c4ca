/*
 * Lets the user pick a delivery day and a time slot from the list the view model publishes, and
 * sends the pick back to the previous screen. Two list adapters drive each other. Tapping a day
 * shows its slots sorted by start time, and tapping a slot stores that day and slot in
 * selectedDateWithTime and enables save. When an earlier choice arrives as a navigation argument,
 * its day and slot are preselected. Save and back both navigate up under the key
 * "select_time_delivery", and back may first show a confirmation dialog.
 */
package com.privadex.daltalor.features.deliverytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentDeliveryTimeBinding
import com.privadex.daltalor.features.checkout.adapters.DeliveryDaysAdapter
import com.privadex.daltalor.features.checkout.adapters.DeliveryTimeAdapter
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class DeliveryTimeFragment : BaseFragment<FragmentDeliveryTimeBinding, DeliveryTimeViewModel>() {

    override val viewModel: DeliveryTimeViewModel by viewModel()
    /**
     * Holds the current result. It starts empty, is replaced by the navigation argument when data
     * arrives and by every slot tap, and is what the save button returns.
     */
    var selectedDateWithTime: SelectedDateWithTime = SelectedDateWithTime()

    /**
     * selectTimeDelivery is the earlier choice, or null when none was passed; it decides
     * preselection and which back-press branch runs.
     */
    val args: DeliveryTimeFragmentArgs by navArgs()

    override fun inflate(layoutInflater: LayoutInflater): FragmentDeliveryTimeBinding {
        return FragmentDeliveryTimeBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so it is built on first use; the click lambda reads both adapters, which exist by the
     * time a click can happen.
     */
    val deliveryDaysAdapter: DeliveryDaysAdapter by lazy {
        DeliveryDaysAdapter(viewModel.getSyncedLanguageUseCase()) { item ->

            val sortedList =
                item.timeResponseUiModel.sortedWith(compareBy { it.fromTime.toDateSimpleDateFormatTime()})


            // Only the tapped day stays selected, matched by date.
            deliveryDaysAdapter.submitList(deliveryDaysAdapter.currentList.map { it.copy(isSelected = it.date == item.date) })
            // Clicking the day that is already selected keeps its chosen slot.
            val keep = item.isSelected && selectedDateWithTime.component2() == item.date
            deliveryTimeAdapter.submitList(sortedList.map { it.copy(isSelected = keep && it.id == selectedDateWithTime.timeId) })
            // Example: Tuesday with slot 7 was stored and the user taps Wednesday; Wednesday was
            // not selected, so keep is false, no slot is marked and save stays disabled until a
            // slot is tapped, although selectedDateWithTime still holds Tuesday.
            binding?.btSaveDeliveryTime?.isEnabled = keep && sortedList.any { it.id == selectedDateWithTime.timeId }

        }
    }

    val deliveryTimeAdapter: DeliveryTimeAdapter by lazy {
        DeliveryTimeAdapter(requireContext(), viewModel.getSyncedLanguageUseCase()) { item ->
            // The tapped slot becomes the only selected one and, with its day, the result to save.
            deliveryTimeAdapter.submitList(deliveryTimeAdapter.currentList.map { it.copy(isSelected = it.id == item.id) })
            // The result takes the currently selected day; if no day is selected the result is
            // left unchanged and save is disabled.
            deliveryDaysAdapter.currentList.firstOrNull { it.isSelected }
                ?.let { day ->
                    val dayName = if (viewModel.getSyncedLanguageUseCase() == "ar") day.dayResponse?.arabic else day.dayResponse?.english
                    // The day name follows the synced language, Arabic for "ar" and English
                    // otherwise, and is null when dayResponse is null.
                    selectedDateWithTime = SelectedDateWithTime(dayName, day.date, item.id, item.fromTime, item.toTime)
                    binding?.btSaveDeliveryTime?.isEnabled = true }
                ?: run { binding?.btSaveDeliveryTime?.isEnabled = false }
        }
    }


    override fun onDestroyView() {
        // The adapters live as long as the fragment, so they are detached here to stop them
        // referencing the destroyed RecyclerViews.
        binding?.rvTime?.adapter = null

        binding?.rvDays?.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        (activity as? MainActivity)?.let {
            // The toolbar becomes the action bar only when the host is MainActivity.
            it.setSupportActionBar(binding?.checkoutToolbar?.toolbar)
        }
        binding?.checkoutToolbar?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )
        binding?.checkoutToolbar?.tvTitle?.visibility = View.VISIBLE
        binding?.checkoutToolbar?.ivSearch?.visibility = View.INVISIBLE
        binding?.checkoutToolbar?.tvTitle?.text = getString(R.string.delivery_time)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)


        // Runs on each new day list, marking one day selected and loading its slots.
        viewModel.deliveryTimeObserver.observe(viewLifecycleOwner) {
            binding?.btSaveDeliveryTime?.visibility = View.VISIBLE
            var selectedDay = 0
            if (args.selectTimeDelivery != null
            ) {
                args.selectTimeDelivery?.let { selectData ->
                    selectedDateWithTime = selectData
                }
            }
            deliveryDaysAdapter.submitList(it.mapIndexed { index, listItem ->
                if (args.selectTimeDelivery != null
                ) {
                    // A day matches only when both the slot id and the date agree with the earlier
                    // choice.
                    listItem.timeResponseUiModel.find { it.id == selectedDateWithTime.timeId && listItem.date == selectedDateWithTime.date }
                        ?.let {
                            Timber.d("selected_day==" + listItem.date)
                            binding?.btSaveDeliveryTime?.isEnabled = true
                            selectedDay = index
                            listItem.timeResponseUiModel.find { it.id == selectedDateWithTime.timeId }
                                ?.let {
                                    // Sets the flag on the shared slot object, so the slot shows
                                    // as selected when these same slots are later given to the
                                    // time adapter.
                                    it.isSelected = true
                                }
                            return@mapIndexed listItem.copy(timeResponseUiModel = listItem.timeResponseUiModel)
                                .copy(
                                    isSelected = true
                                )
                        } ?: return@mapIndexed listItem.copy(isSelected = false)

                } else {
                    // With no earlier choice the first day is selected, and save keeps whatever
                    // enabled state it had.
                    return@mapIndexed if (index == 0) {
                        listItem.copy(isSelected = true)
                    } else {
                        listItem.copy(isSelected = false)
                    }
                }
            })

            // Posted so it runs after the new list is laid out; before that, no view holder exists
            // and the safe calls skip the click.
            binding?.rvDays?.post {
                (binding?.rvDays?.findViewHolderForAdapterPosition(selectedDay)?.itemView)?.performClick()
            }

            // When the argument matched no day, selectedDay stays 0, so both branches show the
            // first day's slots; with an empty list the else branch submits null.
            if (args.selectTimeDelivery != null && it.getOrNull(selectedDay) != null) {
                deliveryTimeAdapter.submitList(it[selectedDay].timeResponseUiModel.sortedWith(compareBy { it.fromTime.toDateSimpleDateFormatTime()}))
            } else {
                deliveryTimeAdapter.submitList(it.firstOrNull()?.timeResponseUiModel?.sortedWith(
                    compareBy {
                        it.fromTime.toDateSimpleDateFormatTime()
                    }
                ))
            }
        }

        binding?.btSaveDeliveryTime?.setOnClickListener {
            // Sends the current result unchanged.
            navigator.navigateUpWithResult(selectedDateWithTime, "select_time_delivery")
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("time" + selectedDateWithTime.timeId+" "+selectedDateWithTime.fromTime)
            val timeId = args.selectTimeDelivery?.timeId
            // Leaves without a dialog when the selected slot is still the one passed in.
            if (args.selectTimeDelivery != null && timeId != null &&
                timeId == deliveryTimeAdapter.currentList.find { it.isSelected == true }?.id){
                // Every back-press result is a copy with its third constructor value, the slot id,
                // set to null.
                navigator.navigateUpWithResult(selectedDateWithTime.copy(selectedDateWithTime.component1(), selectedDateWithTime.component2(), null),"select_time_delivery")
            }else if (timeId == null && deliveryTimeAdapter.currentList.find { it.isSelected == true }?.id == null){
                navigator.navigateUpWithResult(selectedDateWithTime.copy(selectedDateWithTime.component1(), selectedDateWithTime.component2(), null),"select_time_delivery")
            }
            else{
                (activity as? MainActivity)?.attentionBackDialog {
                    // Any other case goes through attentionBackDialog, and this navigation runs
                    // inside the lambda passed to it.
                    navigator.navigateUpWithResult(selectedDateWithTime.copy(selectedDateWithTime.component1(), selectedDateWithTime.component2(), null),"select_time_delivery")
                }
            }
        }



        // The adapters are attached after the observer is registered and before the load starts.
        binding?.rvDays?.adapter = deliveryDaysAdapter
        binding?.rvTime?.adapter = deliveryTimeAdapter

        // Starts loading the days that the observer above receives.
        viewModel.getDeliveryTime()

        if (args.selectTimeDelivery != null) {
            args.selectTimeDelivery?.timeId
        }


    }


}

// "HH:mm[:ss]" slot times compared as clock times; an unparsable time sorts first.
private fun String?.toDateSimpleDateFormatTime(): Date? =
    runCatching { SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(this!!) }.getOrNull()
