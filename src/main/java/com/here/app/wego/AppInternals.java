/*
 * Declares an empty abstract class in this package, with no members.
 */
package com.here.app.wego;

public abstract class AppInternals
{
}
