/*
 * Lets the user view, edit and delete their account profile. Start-up attaches observers and
 * requests the profile, and the load result fills the fields and sets the `profileInfoUiModel`
 * baseline. The back handler compares the current fields against that baseline before leaving the
 * screen. Text watchers validate name and email live, but only after the first load, controlled by
 * `isFirstTime`. Birth dates come from a UTC calendar shown as yyyy-MM-dd. Saving and deleting go
 * through the view model, and their results come back through LiveData handlers.
 */
package com.privadex.daltalor.features.main.account.views

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProfileBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.features.main.account.ProfileInfoUiModel
import com.privadex.daltalor.features.main.account.sheet.DeleteAccountSheet
import es.dmoral.toasty.Toasty
import io.sentry.Scope
import io.sentry.Sentry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProfileFragment : BaseFragment<FragmentProfileBinding, AccountViewModel>() {

    private val accountViewModel by viewModel<AccountViewModel>()
    /**
     * Last profile received from a load or a save, used by the back handler to detect unsaved
     * edits; it stays null until the first result arrives.
     */
    private var profileInfoUiModel: ProfileInfoUiModel? = null
    /**
     * Stays true until `handleProfileDataResult` has filled the fields, so the watchers ignore the
     * `setText` calls made during that fill.
     */
    private var isFirstTime = true
    /**
     * Holds the picked birth date in UTC; it starts at the current instant and seeds the picker's
     * initial year, month and day.
     */
    private val myCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    /**
     * Copies the picked day into `myCalendar` and reformats the label; month arrives zero-based,
     * as `Calendar` expects.
     */
    private var birthDate =
        DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateBirthDate()
        }
    /**
     * Written by the email watcher; empty email text resets it to true.
     */
    private var isEmailValid = true

    override val viewModel: AccountViewModel
        get() = accountViewModel

    /**
     * Repeats the same profile request that `onViewCreated` makes.
     */
    override fun reCallApi() {
        accountViewModel.getProfileInfo()
    }

    override fun inflate(inflater: LayoutInflater): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater)
    }

    /**
     * Observers are attached before `getProfileInfo` starts, so the load result is handled by
     * `handleProfileDataResult`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        addListenerToViews()
        observeOnLiveData()
        accountViewModel.getProfileInfo()

        // Blocks certain character sequences in the name field
        binding.etUserName.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val sourceText = source.toString()
            // Only the inserted chunk is checked, not the combined text. Pasting "a--b" inserts
            // nothing, but typing a single "-" after an existing "-" is allowed, producing "--".
            if (sourceText.contains("/") || sourceText.contains("\\") || sourceText.contains("\"\"") ||
                sourceText.contains("--")
            ) {
                // Returning an empty string drops the whole inserted chunk.
                return@InputFilter ""
            }
            null // Allow other characters
        })

    }

    @SuppressLint("SuspiciousIndentation")
    private fun addListenerToViews() {
        binding.clParentLayout.setOnClickListener {
            binding.rootView.performClick()
        }
        // Leaving with edits asks for confirmation and pops only from the dialog's callback;
        // without edits it pops at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val gender = when {
                binding.rbMale.isChecked -> {
                    "male"
                }
                binding.rbFemale.isChecked -> {
                    "female"
                }
                else -> {
                    ""
                }
            }
            // Gender is derived exactly as in `updateProfile`, so an unchanged radio state
            // compares equal.
            if (accountViewModel.checkIfDataChanged(
                    profileInfoUiModel,
                    binding.etUserName.text.toString(),
                    binding.etUserEmail.text.toString(),
                    gender,
                    binding.tvBirthDate.text.toString()
                )
            ) {
                (activity as? MainActivity)?.attentionBackDialog {
                    findNavController().popBackStack()
                }
            } else {
                findNavController().popBackStack()
            }
        }
        binding.tvBirthDate.setOnClickListener {
            val date = Calendar.getInstance()
            // Caps the picker at today minus ten years in the default time zone, so with current
            // year Y the latest selectable day is the same day in Y-10.
            date[Calendar.YEAR] = date[Calendar.YEAR] - 10
            val dialog: DatePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.DialogTheme,
                birthDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )

            // Max date and button colours are applied after `show()`, because the dialog's buttons
            // exist only once it is shown.
            dialog.show()
            dialog.getDatePicker().setMaxDate(date.timeInMillis)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.gradientColorIndex1))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.gradientColorIndex1))
        }
        binding.btSave.setOnClickListener {
            hideKeyboard(this)
            // Validation sees trimmed text, while `updateProfile` sends the untrimmed field
            // values.
            if ( accountViewModel.validateEnableSaveBtn(binding.etUserEmail.text.toString().trim(),binding.etUserName.text.toString().trim())) {
                updateProfile()
            }
        }
        binding.etUserEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skipped until the first profile load has populated the field.
                if (!isFirstTime) {
                    // Non-empty email always shows the icon: `ic_check_new` when valid,
                    // `ic_check_old` with error text when not. Empty email clears all error UI.
                    if (binding.etUserEmail.text.toString().trim().isNotEmpty()) {
                        isEmailValid =
                            accountViewModel.validateEmail(binding.etUserEmail.text.toString().trim())
                        binding.tvEmailError.isVisible = !isEmailValid
                        binding.ivEmailError.isVisible = true
                        if (isEmailValid) {
                            binding.ivEmailError.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_new)
                            )
                            binding.etUserEmail.setBackgroundResource(R.drawable.edittext_default_bg)
                        } else {
                            binding.ivEmailError.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_old)
                            )
                            binding.etUserEmail.setBackgroundResource(R.drawable.edittext_error_bg)
                        }
                    } else {
                        binding.ivEmailError.isVisible = false
                        binding.tvEmailError.isVisible = false
                        binding.etUserEmail.setBackgroundResource(R.drawable.edittext_default_bg)
                        isEmailValid = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!isFirstTime) {
                    // Unlike email, an empty name is shown as an error.
                    if (binding.etUserName.text.toString().trim().isNotEmpty()) {
                        binding.tvNameError.isVisible = false
                        binding.ivNameError.isVisible = true
                        // Validates `s`, which holds the same text as the field.
                        if (accountViewModel.validateUserName(s.toString().trim())) {
                            binding.ivNameError.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_new)
                            )
                            binding.etUserName.setBackgroundResource(R.drawable.edittext_default_bg)
                        } else {
                            binding.ivNameError.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_old)
                            )
                            binding.etUserName.setBackgroundResource(R.drawable.edittext_error_bg)
                            binding.ivNameError.isVisible = true
                            binding.tvNameError.isVisible = true
                        }
                    } else {
                        binding.ivNameError.isVisible = true
                        binding.tvNameError.isVisible = true
                        binding.etUserName.setBackgroundResource(R.drawable.edittext_error_bg)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvDeleteAccount.setOnClickListener {
            // The sheet only triggers `deleteAccount`; the outcome arrives through
            // `deleteAccountObserver`.
            val bottomSheet = DeleteAccountSheet(
                onDeleteBtnClick = {
                    accountViewModel.deleteAccount()
                },
            )
            bottomSheet.show(parentFragmentManager, "DeleteAccountSheet")
            // The safe call sets these listeners only if the sheet's dialog already exists at this
            // point.
            bottomSheet.dialog?.setOnDismissListener {
                binding.rootView.performClick()
            }
            bottomSheet.dialog?.setOnCancelListener {
                binding.rootView.performClick()
            }
        }
    }

    private fun observeOnLiveData() {
        // All three observers are bound to the view lifecycle, so they stop when the view is
        // destroyed.
        accountViewModel.profileInfoObserver.observe(viewLifecycleOwner, ::handleProfileDataResult)
        accountViewModel.updateProfileInfoObserver.observe(
            viewLifecycleOwner,
            ::handleUpdateProfileDataResult
        )
        accountViewModel.deleteAccountObserver.observe(viewLifecycleOwner, ::handleDeleteAccount)
    }

    private fun handleDeleteAccount(result: Boolean) {
        // On false nothing happens; on true the session is logged out, the Sentry user is cleared
        // and the intro screen opens.
        if (result) {
            accountViewModel.logoutFun()
            Sentry.configureScope { scope: Scope -> scope.user = null }
            openIntroActivity("open_access_location")
        }
    }

    /**
     * Sets the back-press baseline, then fills the fields. A gender other than "male" or "female"
     * leaves both radios as they were.
     */
    private fun handleProfileDataResult(result: ProfileInfoUiModel) {
        profileInfoUiModel = result
        binding.etUserName.setText(result.name)
        binding.etUserEmail.setText(result.email)
        binding.tvBirthDate.setText(result.birthdate)
        when (result.gender) {
            "male" -> {
                binding.rbMale.isChecked = true
            }
            "female" -> {
                binding.rbFemale.isChecked = true
            }
            else -> {
            }
        }
        // Flipped last so the watchers stay silent for the `setText` calls above.
        isFirstTime = false
    }

    private fun handleUpdateProfileDataResult(result: ProfileInfoUiModel) {
        // The saved profile becomes the new baseline, so a later back press compares against the
        // saved values. Only the icons are hidden; error texts keep their state.
        profileInfoUiModel = result
        Toasty.success(requireContext(), getString(R.string.updated_info_success), Toast.LENGTH_SHORT, false).show()
        binding.ivNameError.isVisible = false
        binding.ivEmailError.isVisible = false
    }

    private fun setupToolbar() {
        // Clears the previous action bar reference before this fragment's toolbar is installed as
        // the support action bar.
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarProfile.toolbar)
        binding.toolbarProfile.appbarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding.toolbarProfile.tvTitle.isVisible = true
        binding.toolbarProfile.ivSearch.isInvisible = true
        binding.toolbarProfile.tvTitle.text = getString(R.string.my_profile_info)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator()
    }

    private fun updateBirthDate() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        // Formats in the calendar's own UTC zone so the picked day does not shift; month index 0
        // prints as "01".
        sdf.timeZone = myCalendar.timeZone
        binding.tvBirthDate.text = sdf.format(myCalendar.time)
    }

    private fun updateProfile() {
        // Maps the radios to "male", "female" or "" when neither is checked, matching the back
        // handler.
        val gender = when {
            binding.rbMale.isChecked -> {
                "male"
            }
            binding.rbFemale.isChecked -> {
                "female"
            }
            else -> {
                ""
            }
        }
        accountViewModel.updateProfile(
            binding.etUserName.text.toString(),
            binding.etUserEmail.text.toString(),
            gender,
            binding.tvBirthDate.text.toString()
        )
    }

    override fun onResume() {
        super.onResume()
        // Logs each resume at error level through Timber.
        Timber.e("lifeCycle onResume")
    }
}
