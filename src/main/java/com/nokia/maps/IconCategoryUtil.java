/*
 * Maps IconCategory constants to fixed integer ids through one switch, and rejects any constant it
 * does not list with a RuntimeException.
 */
package com.nokia.maps;

import com.here.android.mpa.common.IconCategory;

public class IconCategoryUtil {
	/**
	 * The ids run from 0 to 50, then 57 to 104, then 107 for ALL. No case returns 51 to 56, 105 or
	 * 106, and no two cases share an id. The keys of the colour table in ImageUtils.colorForPath
	 * use the same numbering, for example CASINO 3 and EMBASSY 34.
	 */
	public static int getCategoryId(IconCategory iconCategory) {
		int i;
		// Switching on a null argument throws NullPointerException before any case is tried.
		switch (iconCategory) {
		case CULTURAL_CENTRE:
			i = 9;
			break;
		case EXHIBITION_CENTRE:
			i = 10;
			break;
		case CASINO:
			i = 3;
			break;
		case HOLIDAY_PARK:
			i = 13;
			break;
		case POLICE:
			i = 40;
			break;
		case AIRPORT:
			i = 43;
			break;
		case BAR_DISCO:
			i = 33;
			break;
		case SPORT_OUTDOOR:
			i = 67;
			break;
		case CONGRESS:
			i = 7;
			break;
		case PARK_RECREATION:
			i = 48;
			break;
		case BEACH:
			i = 50;
			break;
		case TOURIST_ATTRACTION:
			i = 27;
			break;
		case HOTEL:
			i = 38;
			break;
		case PETROL_STATION:
			i = 17;
			break;
		case FRONTIER_CROSSING:
			i = 36;
			break;
		case MUSEUM:
			i = 14;
			break;
		case STADIUM:
			i = 25;
			break;
		case ZOO:
			i = 30;
			break;
		case RAILWAY_ACCESS:
			i = 64;
			break;
		case PUBLIC_TOILET:
			i = 61;
			break;
		case UNIVERSITY:
			i = 29;
			break;
		case GOLF_COURSE:
			i = 11;
			break;
		case AUT_METRO_ACCESS:
			i = 69;
			break;
		case CINEMA:
			i = 4;
			break;
		case POST_OFFICE:
			i = 19;
			break;
		case BUS_STATION:
			i = 57;
			break;
		case COURTHOUSE:
			i = 8;
			break;
		case THEATRE:
			i = 26;
			break;
		case SHOPPING_CENTRE:
			i = 24;
			break;
		case FERRY_TERMINAL:
			i = 35;
			break;
		case SHOP:
			i = 23;
			break;
		case PLACE_OF_WORSHIP:
			i = 18;
			break;
		case PHARMACY:
			i = 49;
			break;
		case TAXI_STAND:
			i = 63;
			break;
		case NIGHT_CLUB:
			i = 60;
			break;
		case RESTAURANT:
			i = 22;
			break;
		case PARKING_GARAGE:
			i = 16;
			break;
		// METRO_ACCESS (68) and METRO_STATION (42) are separate ids. The country-prefixed metro,
		// RER and S-Bahn kinds fill 69 to 104, and each of their access ids is one below the
		// matching stop id, as with AUT_METRO_ACCESS 69 and AUT_METRO_STOP 70.
		case METRO_ACCESS:
			i = 68;
			break;
		case CASH_DISPENSER:
			i = 47;
			break;
		case AIRLINE_ACCESS:
			i = 0;
			break;
		case CONCERT_HALL:
			i = 6;
			break;
		case EMBASSY:
			i = 34;
			break;
		case METRO_STATION:
			i = 42;
			break;
		case OPERA:
			i = 15;
			break;
		case GOVERNMENT_OFFICE:
			i = 12;
			break;
		case CAR_DEALER:
			i = 2;
			break;
		case ESP_CERCANIAS_METRO_STOP:
			i = 96;
			break;
		case ESP_MADRID_METRO_ACCESS:
			i = 97;
			break;
		case FRA_RER_STOP:
			i = 82;
			break;
		case BARS_CAFES:
			i = 65;
			break;
		case DEN_METRO_STOP:
			i = 76;
			break;
		case CZE_METRO_STOP:
			i = 74;
			break;
		case BEL_METRO_ACCESS:
			i = 71;
			break;
		case FRA_RER_ACCESS:
			i = 81;
			break;
		case CAR_REPAIR:
			i = 46;
			break;
		case DEU_SBAHN_ACCESS:
			i = 85;
			break;
		case ESP_BARCELONA_METRO_STOP:
			i = 94;
			break;
		case FRA_METRO_ACCESS:
			i = 79;
			break;
		case RESIDENTIAL_AREA:
			i = 59;
			break;
		case AUT_METRO_STOP:
			i = 70;
			break;
		case PRT_METRO_STOP:
			i = 92;
			break;
		case CAMPING:
			i = 32;
			break;
		case MOUNTAIN_PEAK:
			i = 45;
			break;
		case LIBRARY:
			i = 31;
			break;
		case GBR_LONDON_METRO_STOP:
			i = 104;
			break;
		case ITA_METRO_STOP:
			i = 88;
			break;
		case GBR_GLASGOW_METRO_STOP:
			i = 102;
			break;
		case TOURIST_INFORMATION_CENTRE:
			i = 28;
			break;
		// ALL takes the largest id, 107, set apart from the per-category ranges.
		case ALL:
			i = 107;
			break;
		case ESP_BARCELONA_METRO_ACCESS:
			i = 93;
			break;
		case FIN_METRO_STOP:
			i = 78;
			break;
		case PRT_METRO_ACCESS:
			i = 91;
			break;
		case BEL_METRO_STOP:
			i = 72;
			break;
		case PARKING:
			i = 66;
			break;
		case HOSPITAL:
			i = 37;
			break;
		case LAUNDRY:
			i = 62;
			break;
		case GBR_GLASGOW_METRO_ACCESS:
			i = 101;
			break;
		case PARKING_AREA:
			i = 39;
			break;
		case COMPANY:
			i = 5;
			break;
		case DEN_METRO_ACCESS:
			i = 75;
			break;
		case ITA_METRO_ACCESS:
			i = 87;
			break;
		case DEU_METRO_STOP:
			i = 84;
			break;
		case CZE_METRO_ACCESS:
			i = 73;
			break;
		case DEU_SBAHN_STOP:
			i = 86;
			break;
		case AMUSEMENT_PARK:
			i = 1;
			break;
		case REST_AREA:
			i = 21;
			break;
		case MOUNTAIN_PASS:
			i = 44;
			break;
		case EDUCATION:
			i = 58;
			break;
		case FRA_METRO_STOP:
			i = 80;
			break;
		case DEU_METRO_ACCESS:
			i = 83;
			break;
		case SWE_METRO_ACCESS:
			i = 99;
			break;
		case FIN_METRO_ACCESS:
			i = 77;
			break;
		case ESP_CERCANIAS_METRO_ACCESS:
			i = 95;
			break;
		case GBR_LONDON_METRO_ACCESS:
			i = 103;
			break;
		case ESP_MADRID_METRO_STOP:
			i = 98;
			break;
		case RAILWAY_STATION:
			i = 41;
			break;
		case SWE_METRO_STOP:
			i = 100;
			break;
		case RENT_A_CAR_FACILITY:
			i = 20;
			break;
		case NOR_METRO_STOP:
			i = 90;
			break;
		case NOR_METRO_ACCESS:
			i = 89;
			break;
		// Reached by any IconCategory constant that has no case above, so a constant added to the
		// enum needs its own case here or this exception is thrown.
		default:
			throw new RuntimeException("Enum IconCategory not recognized.");
		}
		return i;
	}
}
