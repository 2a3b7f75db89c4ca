// Stand-in for the payment SDK's information view model (not served here): an injection target with nothing to show.
package co.aldarix.sdk.ui

import androidx.lifecycle.ViewModel

class TamaraInformationViewModel : ViewModel()
