/*
 * Shows the user's profile (name, email, gender, birth date), lets them edit it, save it or delete
 * the account, all through AccountViewModel. onViewCreated sets up the toolbar, the listeners and
 * the LiveData observers, then calls getProfileInfo. The profile observer fills the fields, stores
 * the model as the baseline for the back-press check, and clears isFirstTime, which turns on live
 * validation in the two text watchers. Save checks the same rules as the watchers before calling
 * updateProfile, and the update observer replaces the baseline with the returned model. Deleting
 * the account goes through DeleteAccountSheet, then deleteAccountObserver logs out and opens the
 * intro screen.
 */
package com.privadex.daltalor.features.account.presentation.views

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProfileBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.account.presentation.ProfileInfoUiModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.account.presentation.sheet.DeleteAccountSheet
import com.privadex.daltalor.utils.ValidationUtils
import es.dmoral.toasty.Toasty
import io.sentry.Sentry
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProfileFragment : BaseFragment<FragmentProfileBinding, AccountViewModel>() {

    /**
     * Last loaded or saved profile. The back handler compares the fields with it, and while it is
     * null every field is compared with an empty string.
     */
    var profileInfoUiModel: ProfileInfoUiModel? = null
    override val viewModel: AccountViewModel by viewModel()

    /**
     * Stays true until the first profile emission. The watchers skip validation while it is true,
     * so the setText calls that fill the form on first load show no check or error marks.
     */
    var isFirstTime = true

    /**
     * Holds the picked birth date in UTC and seeds the picker's start date. Until a date is picked
     * it holds the current time, so the first picker opens on today.
     */
    val myCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /**
     * Copies the picked date into myCalendar and writes it as yyyy-MM-dd. monthOfYear is
     * zero-based, so year 1990, month 4, day 7 becomes "1990-05-07".
     */
    val birthDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val myFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The formatter uses the calendar's UTC zone so the printed day is the picked day whatever
        // the device zone is.
        myFormat.timeZone = myCalendar.timeZone
        binding?.tvBirthDate?.text = myFormat.format(myCalendar.time)
    }

    /**
     * Written and read by the email watcher to choose between the check mark and the error state.
     * The save handler uses its own local value instead.
     */
    var isEmailValid = true

    override fun inflate(inflater: LayoutInflater): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        Timber.e("lifeCycle onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        val mainActivity = (activity as? MainActivity)
        mainActivity?.setSupportActionBar(binding?.toolbarProfile?.toolbar)
        binding?.toolbarProfile?.appbarLayout?.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                )
        )
        binding?.toolbarProfile?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarProfile?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarProfile?.tvTitle?.text = getString(R.string.text_profile_info)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Passing null brings back the theme's default up indicator.
        mainActivity?.supportActionBar?.setHomeAsUpIndicator(null)


        binding?.clParentLayout?.setOnClickListener {
            val viewT: View? = binding?.root
            viewT?.performClick()
        }

        //Press Back Button Interception
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val getInformation = profileInfoUiModel
            val editUserName = binding?.etUserName?.text.toString()
            val editEmail = binding?.etUserEmail?.text.toString()
            val editGender =
                    if (binding?.rbMale?.isChecked == true) {
                        "male"
                    } else if (binding?.rbFemale?.isChecked == true) {
                        "female"
                    } else {
                        ""
                    }
            val editBirthDate = binding?.tvBirthDate?.text.toString()
            // If all four values match the baseline, the screen closes straight away. Otherwise
            // popBackStack is handed to MainActivity's attention dialog as its action.
            if (editUserName == (getInformation?.name ?: "") && editEmail == (getInformation?.email
                            ?: "") &&
                    editGender == (getInformation?.gender ?: "") && editBirthDate == (getInformation?.birthdate
                            ?: "")
            ) {
                navigator.popBackStack()
            } else {
                (activity as? MainActivity)?.attentionBackDialog {
                    navigator.popBackStack()
                }
            }
        }

        // Birth Date Click
        binding?.tvBirthDate?.setOnClickListener {
            val calendar = Calendar.getInstance()
            // This calendar uses the device zone and is only used for the upper bound. The picker
            // allows no date later than the same day ten years ago.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 10)
            val datePickerDialog =
                    DatePickerDialog(
                            requireContext(),
                            R.style.CalenderTheme,
                            birthDate,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    )

            // maxDate and the button colours are applied after show() because
            // AlertDialog.getButton returns null until the dialog has been created.
            datePickerDialog.show()
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            val buttonNegative = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            buttonNegative.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            val buttonPositive = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            buttonPositive.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }

        // Save Profile Information
        binding?.btSave?.setOnClickListener {

            hideKeyboard()
            // A blank email is accepted. A non-blank trimmed email must pass ValidationUtils. If
            // the binding is gone, the result defaults to true.
            val isEmailValid =
                    binding?.etUserEmail?.text?.toString()?.trim()?.let { email ->
                        email.isBlank() || !ValidationUtils.isInvalidEmail(email)
                    } ?: true

            // The name must be non-blank after trimming and pass validateUserName. A missing
            // binding gives false, so nothing is sent.
            val isNameValid = binding?.etUserName?.text?.toString()?.trim()?.let { name -> !name.isBlank() && viewModel.validateUserName(name) } ?: false

            if (isEmailValid && isNameValid) {
                // The raw, untrimmed text is sent, even though validation used the trimmed text.
                viewModel.updateProfile(
                        binding?.etUserName?.text?.toString() ?: "",
                        binding?.etUserEmail?.text?.toString() ?: "",
                        if (binding?.rbMale?.isChecked == true) {
                            "male"
                        } else if (binding?.rbFemale?.isChecked == true) {
                            "female"
                        } else {
                            ""
                        },
                        binding?.tvBirthDate?.text?.toString() ?: ""
                )
            }
        }

        // Email Field
        binding?.etUserEmail?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // No marks are shown until the first profile load has finished.
                        if (!isFirstTime) {
                            val email = binding?.etUserEmail?.text?.toString()?.trim()
                            // An emptied email clears both marks and counts as valid, which
                            // matches the save rule that allows a blank email.
                            if (!email.isNullOrEmpty()) {
                                this@ProfileFragment.isEmailValid =
                                        !((email.isBlank() || ValidationUtils.isInvalidEmail(email)))
                                binding?.tvEmailError?.visibility =
                                        if (isEmailValid) View.GONE
                                        else View.VISIBLE
                                // The icon is visible in both outcomes. Only its drawable and the
                                // field background change.
                                binding?.ivEmailError?.visibility = View.VISIBLE
                                if (isEmailValid) {
                                    binding?.ivEmailError?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                    requireContext(),
                                                    R.drawable.check_mark
                                            )
                                    )
                                    binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_boarder_line)
                                } else {
                                    binding?.ivEmailError?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                    requireContext(),
                                                    R.drawable.ic_error
                                            )
                                    )
                                    binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_error_color)
                                }
                            } else {
                                binding?.ivEmailError?.visibility = View.GONE
                                binding?.tvEmailError?.visibility = View.GONE
                                binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_boarder_line)
                                isEmailValid = true
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
        )

        // User Name Field
        binding?.etUserName?.addTextChangedListener(
                object : android.text.TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (!isFirstTime) {
                            val userName = binding?.etUserName?.text?.toString()?.trim()
                            // An empty name goes to the else branch and shows the error, because
                            // save requires a non-blank name.
                            if (!userName.isNullOrEmpty()) {
                                binding?.tvNameError?.visibility = View.GONE
                                binding?.ivNameError?.visibility = View.VISIBLE
                                // Validates s trimmed, which is the same text as userName. A valid
                                // name shows the check mark, and an invalid one shows the error
                                // icon, error text and red background.
                                if (viewModel.validateUserName(s.toString().trim())) {
                                    binding?.ivNameError?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                    requireContext(),
                                                    R.drawable.check_mark
                                            )
                                    )
                                    binding?.etUserName?.setBackgroundResource(R.drawable.bg_boarder_line)
                                } else {
                                    binding?.ivNameError?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                    requireContext(),
                                                    R.drawable.ic_error
                                            )
                                    )
                                    binding?.etUserName?.setBackgroundResource(R.drawable.bg_error_color)
                                    binding?.ivNameError?.visibility = View.VISIBLE
                                    binding?.tvNameError?.visibility = View.VISIBLE
                                }
                            } else {
                                binding?.ivNameError?.visibility = View.VISIBLE
                                binding?.tvNameError?.visibility = View.VISIBLE
                                binding?.etUserName?.setBackgroundResource(R.drawable.bg_error_color)
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
        )

        // Delete Account
        binding?.tvDeleteAccount?.setOnClickListener {
            // The sheet calls deleteAccount through this lambda, and the outcome arrives in
            // deleteAccountObserver.
            val deleteAccountSheet = DeleteAccountSheet {
                viewModel.deleteAccount()
            }
            deleteAccountSheet.show(parentFragmentManager, "DeleteAccountSheet")
            // Empty listeners are set on the sheet's dialog.
            deleteAccountSheet.dialog?.setOnDismissListener { }
            deleteAccountSheet.dialog?.setOnCancelListener { }
        }

        // Profile info
        viewModel.profileInfoObserver.observe(
                viewLifecycleOwner,
                {
                    // The baseline is stored before the fields are filled. On first load the
                    // setText calls below run while isFirstTime is still true, so the watchers
                    // stay silent.
                    profileInfoUiModel = it
                    binding?.etUserName?.setText(it.name)
                    binding?.etUserEmail?.setText(it.email)
                    binding?.tvBirthDate?.setText(it.birthdate)
                    // Any other gender value leaves both radio buttons as they were.
                    when (it.gender) {
                        "male" -> binding?.rbMale?.isChecked = true
                        "female" -> binding?.rbFemale?.isChecked = true
                    }
                    // isFirstTime is cleared only while a binding exists, so the watchers stay
                    // disabled until the form has actually been filled.
                    if (binding != null) {
                        isFirstTime = false
                    }
                }
        )

        // Update Profile Info Response
        viewModel.updateProfileInfoObserver.observe(
                viewLifecycleOwner,
                {
                    // The saved model becomes the new baseline, so pressing back after a save does
                    // not warn when the fields match what was returned.
                    profileInfoUiModel = it
                    Toasty.success(requireContext(), getString(R.string.text_user_profile_success), Toasty.LENGTH_SHORT, false).show()
                    // Hides the validation icons after a successful save. The email error text and
                    // the field backgrounds are left as they are.
                    binding?.ivNameError?.visibility = View.GONE
                    binding?.ivEmailError?.visibility = View.GONE
                }
        )

        // Delete Account
        viewModel.deleteAccountObserver.observe(
                viewLifecycleOwner,
                {
                    // Only true triggers the logout and navigation. A false result does nothing
                    // here.
                    if (it) {
                        viewModel.logoutFun()
                        // Clears the Sentry user so later events are not tied to the deleted
                        // account.
                        Sentry.configureScope { scope -> scope.user = null }
                        openIntroActivity("open_access_location")
                    }
                }
        )

        // Requested after all observers are registered, so the result fills the form.
        viewModel.getProfileInfo()


        // Drops input whose whole source text occurs in the blocked set, and null keeps the input
        // unchanged. A typed "$" is dropped. A pasted "a$" is kept because it is not a substring
        // of the set, while a pasted "#^" is dropped because it is one.
        val emojiFilter =
                InputFilter { source, _, _, _, _, _ ->
                    val blockCharacterSet = "~#^|$%&*!()"
                    if (source != null && blockCharacterSet.contains(("" + source))) {
                        ""
                    } else null
                }

        // Assigning filters replaces any the field already had, such as a length limit from the
        // layout.
        binding?.etUserName?.filters = arrayOf(emojiFilter)
    }

}
