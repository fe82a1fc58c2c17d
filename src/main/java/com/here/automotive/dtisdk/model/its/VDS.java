package com.here.automotive.dtisdk.model.its;

/**
 * from ETSI TS 102 894-2 V1.3.1: VDS ::= IA5String (SIZE(6)), the vehicle descriptor section.
 */
public class VDS {
}
