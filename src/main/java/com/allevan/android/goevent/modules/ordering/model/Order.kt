/*
 * An order with no fields, Serializable so it can travel in a Bundle.
 */
package com.allevan.android.goevent.modules.ordering.model

import java.io.Serializable

class Order : Serializable
