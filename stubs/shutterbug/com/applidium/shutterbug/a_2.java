/*
 * Stand-in for Shutterbug's image listener, which can't be had here: a() when the picture is
 * shown, b() when it could not be fetched.
 */
package com.applidium.shutterbug;

public interface a_2 {
    void a();

    void b();
}
