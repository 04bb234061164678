/*
 * Empty androidx ViewModel base for screens to extend; adds no members.
 */
package com.zalritia.provider.net

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
}
