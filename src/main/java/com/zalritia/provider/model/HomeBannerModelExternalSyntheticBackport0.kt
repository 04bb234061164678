/*
 * Declares an empty class with no fields or methods.
 */
package com.zalritia.provider.model

class HomeBannerModelExternalSyntheticBackport0
