/*
 * Results the main page observes; the only case carries a score configuration model.
 */
package com.zalritia.provider.viewmodel

import com.zalritia.provider.model.ConfigScoreModel

sealed interface MainPageState {
    data class ConfigScore(val config: ConfigScoreModel) : MainPageState
}
