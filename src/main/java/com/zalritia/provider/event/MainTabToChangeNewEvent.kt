/*
 * Event carrying the index of the main tab to switch to.
 */
package com.zalritia.provider.event

class MainTabToChangeNewEvent(val tabIndex: Int)
