/*
 * Declares an Android Jetpack ViewModel subclass that holds no state and defines no methods.
 */
package com.privero.radio.data.viewModel

import androidx.lifecycle.ViewModel

class RadioViewModel : ViewModel() {

}
