package com.here.components.sap;

/**
 * Enumeration of command execution results.
 */
public enum ServiceCommandResultCode
{
    /**
     * The command was successfully completed.
     */
    SUCCESS(0),

    /**
     * The command was rejected because the service is busy with another command.
     */
    BUSY(1),

    /**
     * The command was cancelled and not completed.
     */
    CANCELLED(2),

    /**
     * The command was rejected because the service is locked.
     */
    LOCKED(3),

    /**
     * The command was rejected because some unknown error occurred.
     */
    ERROR(4),

    /**
     * The command was rejected because the application does not support the command.
     */
    NOT_SUPPORTED(5),

    /**
     * The command was rejected because the communication channel is offline.
     */
    COMMUNICATION_OFFLINE(6);

    /**
     * Code value used at serialization.
     */
    public int m_code;

    /**
     * The numbers are what getCode puts into resultCode. Reordering constants is harmless, but
     * changing a number changes the value sent.
     */
    ServiceCommandResultCode(int code)
    {
        m_code = code;
    }

    /**
     * @return numeric code assigned to this enumeration value
     */
    public int getCode()
    {
        return m_code;
    }
}
