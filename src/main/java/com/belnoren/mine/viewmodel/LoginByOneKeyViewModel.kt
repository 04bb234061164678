/*
 * Declares a ViewModel with no state or behavior of its own.
 */
package com.belnoren.mine.viewmodel

import androidx.lifecycle.ViewModel

class LoginByOneKeyViewModel : ViewModel()
