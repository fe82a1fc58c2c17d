package com.here.mobility.auth.v1;

import f.g.e.o0;

/**
 * Read side shared by Empty and its Builder. It declares nothing because Empty has no fields.
 */
public interface EmptyOrBuilder extends o0 {
}
