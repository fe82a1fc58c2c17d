/*
 * Eight quality levels valued 0 to 7 in declaration order; EventPoint sends the int from getValue
 * to native code.
 */
package com.here.automotive.dtisdk.model.its.jni;

public enum InformationQuality {
	unavailable(0),
	lowest(1),
	quality_2(2),
	quality_3(3),
	quality_4(4),
	quality_5(5),
	quality_6(6),
	highest(7);

	private final int value;
	private InformationQuality(int value) {
		this.value = value;
	}
	final int getValue() {
		return value;
	}
}
