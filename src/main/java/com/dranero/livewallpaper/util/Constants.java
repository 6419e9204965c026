/*
 * Declares no members, so it supplies only a type and no constant values.
 */
package com.dranero.livewallpaper.util;

public final class Constants {
}
