/*
 * Version-1 descriptor that turns a maneuver icon name, a distance and a direction into a one-byte
 * command through a fixed name-to-byte table. buildCommandFromManeuver first rewrites the icon
 * name according to distance or direction, then looks the rewritten name up in the static table.
 * The table is filled once when the class loads and is only read afterwards.
 */
package com.here.components.bikenavi.devices;

import android.bluetooth.BluetoothDevice;

import com.here.components.routing.Maneuver;

import java.util.HashMap;
import java.util.UUID;

class BikeNaviDeviceV1 extends BikeNaviDevice {
    /**
     * Returned by getAdvertisedServiceUuid and compared by getDevice against the scanned service
     * list; the characteristic UUID below is only exposed through getCharacteristicUuid.
     */
    private final UUID m_advertisedUuid = UUID.fromString("0000fed0-0000-1000-8000-00805f9b34fb");
    private final UUID m_characteristicUuid = UUID.fromString("0000fed1-0000-1000-8000-00805f9b34fb");

    /**
     * Keys are the names buildCommandFromManeuver can produce; a name absent here makes it return
     * null.
     */
    private static final HashMap<String, Command> COMMANDS = new HashMap<String, Command>();

    static {
        COMMANDS.put("maneuver_icon_5", new Command((byte) 0x05));
        COMMANDS.put("maneuver_icon_10", new Command((byte) 0x0a));
        COMMANDS.put("maneuver_icon_5_20", new Command((byte) 0x14));
        COMMANDS.put("maneuver_icon_10_20", new Command((byte) 0x17));
        COMMANDS.put("maneuver_icon_5_10", new Command((byte) 0x1a));
        COMMANDS.put("maneuver_icon_10_10", new Command((byte) 0x1d));

        COMMANDS.put("maneuver_icon_7", new Command((byte) 0x07));
        COMMANDS.put("maneuver_icon_12", new Command((byte) 0x0c));
        COMMANDS.put("maneuver_icon_7_20", new Command((byte) 0x16));
        COMMANDS.put("maneuver_icon_12_20", new Command((byte) 0x19));
        COMMANDS.put("maneuver_icon_7_10", new Command((byte) 0x1c));
        COMMANDS.put("maneuver_icon_12_10", new Command((byte) 0x1f));

        COMMANDS.put("maneuver_icon_2", new Command((byte) 0x02));
        COMMANDS.put("maneuver_icon_3", new Command((byte) 0x03));
        COMMANDS.put("maneuver_icon_4", new Command((byte) 0x04));
        COMMANDS.put("maneuver_icon_9", new Command((byte) 0x09));
        COMMANDS.put("maneuver_icon_4_20", new Command((byte) 0x15));
        COMMANDS.put("maneuver_icon_9_20", new Command((byte) 0x18));
        COMMANDS.put("maneuver_icon_4_10", new Command((byte) 0x1b));
        COMMANDS.put("maneuver_icon_9_10", new Command((byte) 0x1e));

        COMMANDS.put("maneuver_icon_6", new Command((byte) 0x06));
        COMMANDS.put("maneuver_icon_11", new Command((byte) 0x0b));
        COMMANDS.put("maneuver_icon_6_20", new Command((byte) 0x15));
        COMMANDS.put("maneuver_icon_11_20", new Command((byte) 0x18));
        COMMANDS.put("maneuver_icon_6_10", new Command((byte) 0x1b));
        COMMANDS.put("maneuver_icon_11_10", new Command((byte) 0x1e));

        COMMANDS.put("maneuver_icon_0", new Command((byte) 0x00));
        COMMANDS.put("maneuver_icon_1", new Command((byte) 0x01));
        COMMANDS.put("maneuver_icon_8", new Command((byte) 0x08));
        COMMANDS.put("maneuver_icon_44", new Command((byte) 0x0e));

        COMMANDS.put("maneuver_icon_reroute", new Command((byte) 0x3d));

        // Headings are expected in steps of 45 degrees
        COMMANDS.put("maneuver_icon_heading_0", new Command((byte) 0x28));
        COMMANDS.put("maneuver_icon_heading_45", new Command((byte) 0x29));
        COMMANDS.put("maneuver_icon_heading_90", new Command((byte) 0x2a));
        COMMANDS.put("maneuver_icon_heading_135", new Command((byte) 0x2b));
        COMMANDS.put("maneuver_icon_heading_180", new Command((byte) 0x2c));
        COMMANDS.put("maneuver_icon_heading_225", new Command((byte) 0x2d));
        COMMANDS.put("maneuver_icon_heading_270", new Command((byte) 0x2e));
        COMMANDS.put("maneuver_icon_heading_315", new Command((byte) 0x2f));
    }
    /**
     * Public because BikeNaviDevice.getDevice finds it via getConstructor(BluetoothDevice.class).
     */
    public BikeNaviDeviceV1(BluetoothDevice bluetoothDevice) {
        super(bluetoothDevice);
    }

    @Override
    public UUID getAdvertisedServiceUuid() {
        return m_advertisedUuid;
    }

    @Override
    public UUID getCharacteristicUuid() {
        return m_characteristicUuid;
    }

    @Override
    public boolean sendManeuverCommand(Maneuver maneuver) {
        return true;
    }

    /**
     * Wraps the single command byte stored for each table entry.
     */
    protected static class Command {
        private byte m_command = 0;

        public Command(byte command) {
            m_command = command;
        }

        public byte getCommand() {
            return m_command;
        }
    }

    @Override
    public byte[] buildCommandFromManeuver(String maneuver_icon, long distance, double direction) {
        // Far maneuvers fall back to "straight"; near ones get a distance suffix
        Command cmd;
        // Stays null unless the final name has a table entry, so callers get null for unknown
        // icons.
        byte[] cmds = null;
        String matchedName = maneuver_icon;

        StringBuilder sb = new StringBuilder();
        sb.append("icon: ").append(maneuver_icon)
                .append("  distance: ").append(distance)
                .append("  direction: ").append(direction);

        // For these icons, a distance above 50 switches to maneuver_icon_1, 21 to 50 keeps the
        // name, 11 to 20 appends _20, and 10 or less, including negative values, appends _10.
        // Example: maneuver_icon_5 at distance 15 becomes maneuver_icon_5_20, which maps to 0x14.
        // A null maneuver_icon throws NullPointerException here.
        if (maneuver_icon.equals("maneuver_icon_4") ||
                maneuver_icon.equals("maneuver_icon_5") ||
                maneuver_icon.equals("maneuver_icon_6") ||
                maneuver_icon.equals("maneuver_icon_7") ||
                maneuver_icon.equals("maneuver_icon_9") ||
                maneuver_icon.equals("maneuver_icon_10") ||
                maneuver_icon.equals("maneuver_icon_11") ||
                maneuver_icon.equals("maneuver_icon_12")) {
            if (distance > 50) {
                matchedName = "maneuver_icon_1";
            } else if (distance <= 20 && distance > 10) {
                matchedName += "_20";
            } else if (distance <= 10) {
                matchedName += "_10";
            }

        } else if (maneuver_icon.equals("maneuver_icon_2") || maneuver_icon.equals("maneuver_icon_3")) {
            // Icons 2 and 3 have no distance variants, so only the far fallback applies.
            if (distance > 50) {
                matchedName = "maneuver_icon_1";
            }

        } else if (maneuver_icon.equals("maneuver_icon_43")) {
            // Round the direction to the nearest 45 degree heading
            long h = Math.round(direction / 45) * 45L % 360L;
            // Example: direction 100 gives 100/45 = 2.22, rounded to 2, so heading 90; direction
            // 350 rounds to 8, and 360 mod 360 is 0. A negative direction such as -30 gives -45,
            // which has no table entry, so null is returned. The name maneuver_icon_43 itself is
            // never looked up.
            matchedName = "maneuver_icon_heading_".concat(String.valueOf(h));

        } else if (maneuver_icon.equals("maneuver_icon_44")) {
            // Here the far threshold is 10 rather than 50; at 10 or less the unchanged name maps
            // to its own entry.
            if (distance > 10) matchedName = "maneuver_icon_1";
        }

        // Icons outside the branches above, such as maneuver_icon_8 or maneuver_icon_reroute,
        // reach this lookup under their own names.
        cmd = COMMANDS.get(matchedName);
        if (cmd != null) {
            cmds = new byte[1];
            cmds[0] = cmd.getCommand();
        }

        return cmds;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
