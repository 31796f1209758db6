/*
 * Empty final class with no members.
 */
package com.amazon.identity.auth.device.b;

public final class a_2 {
}
