/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.torlemex.daigou.constants;

public abstract interface EmptyMarker {}
