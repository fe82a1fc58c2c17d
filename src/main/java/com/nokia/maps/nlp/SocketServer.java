/*
 * Runs a TCP server on a background thread that accepts clients and gives each one its own thread
 * with an Android Looper. A line read from a client reaches the listeners as a one-element list
 * whose source is that ClientConnection, and sendLine writes replies on the same thread.
 * startServer launches the acceptor and closeServerSocket stops it. setPort and
 * restartIfAddressChanged combine the two to restart on a new port or after the Wi-Fi address
 * changes.
 */
package com.nokia.maps.nlp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.nokia.maps.EventHandler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

public class SocketServer {
    private final EventHandler listeners = new EventHandler();
    private ServerSocket serverSocket = null;
    private Thread serverThread = null;
    private int port = 0;
    private Nlp2Map nlpMap = null;

    SocketServer(Nlp2Map n) {
        nlpMap = n;
    }

    public final void addListener(EventHandler.Callback value) {
        listeners.setListener(value);
    }

    /**
     * Starts only when no acceptor thread is recorded. The port is stored first because the
     * acceptor reads it under the same lock.
     */
    public final synchronized void startServer(int port) {
        if (serverThread == null) {
            this.port = port;
            serverThread = BackgroundTask.startThread(new ServerAcceptor());
            serverThread.setName("nlp_tcp_server");
        }
    }

    /**
     * The field is cleared before closing, so the acceptor loop sees null and exits. Closing also
     * makes a blocked accept throw, which wakes that loop.
     */
    protected final synchronized void closeServerSocket() {
        if (serverThread != null) {
            serverThread.interrupt();
            serverThread = null;
        }
        try {
            if (serverSocket != null) {
                ServerSocket ss = serverSocket;
                serverSocket = null;
                ss.close();
            }
        } catch (IOException e) {

        }
    }

    /**
     * A null or empty lastAddress does nothing. Otherwise any textual difference from the current
     * Wi-Fi address restarts the server on the same port.
     */
    public final synchronized void restartIfAddressChanged(final String lastAddress, final Context context) {
        if (lastAddress != null && !lastAddress.isEmpty()) {
            String newAddress = getIpAddress2(context);
            if (lastAddress.compareTo(newAddress) != 0) {
                closeServerSocket();
                startServer(port);
            }
        }
    }

    /**
     * Formats the integer address of the current Wi-Fi connection as a dotted-decimal string.
     */
    public static synchronized String getIpAddress2(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return Formatter.formatIpAddress(ipAddress);
    }

    /**
     * Restarts only when the port differs; asking for the same port keeps the running server.
     */
    public final synchronized void setPort(int tcpPort) {
        if (port != tcpPort) {
            closeServerSocket();
            startServer(tcpPort);
        }
    }

    public final synchronized int getPort() {
        return port;
    }

    class ClientConnection implements Runnable {

        private Socket socket = null;
        private Handler handler = null;
        private BufferedReader reader = null;

        /**
         * Setup errors are swallowed, so reader may stay null.
         */
        public ClientConnection(final Socket socket) {
            this.socket = socket;
            try {
                this.socket.setTcpNoDelay(true);
            } catch (SocketException e) {
            }
            try {
                this.reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
            } catch (IOException e) {
            }
        }

        /**
         * Prepares a Looper for this client thread, so readLoop, sendLine writes and
         * closeConnection run in order on it. Looper.loop blocks until closeConnection quits it.
         */
        @Override
        public void run() {
            Looper.prepare();
            handler = new Handler();
            handler.post(readLoop);
            Looper.loop();
        }

        /**
         * readLine blocks this thread. A non-empty line is delivered and the loop is not posted
         * again, so each connection yields one line. An empty line retries after 100 ms, and end
         * of stream or an I/O error closes the connection.
         */
        private Runnable readLoop = new Runnable() {
            @Override
            public void run() {
                if (socket != null && socket.isConnected()) {
                    try {
                        String data = reader.readLine();
                        if (data != null && data.length() > 0) {
                            ArrayList<String> input = new ArrayList<String>();
                            input.add(data);
                            getServer().listeners.onEvent(ClientConnection.this, input);
                        } else if (data == null) {
                            closeConnection();
                        } else {
                            handler.postDelayed(readLoop, 100);
                        }
                    } catch (IOException e) {
                        closeConnection();
                    }
                }
            }
        };

        /**
         * Returns true once the write is queued, not once it succeeds. Closing the
         * DataOutputStream closes the socket's output stream and with it the socket, so later
         * writes on this connection fail silently.
         */
        public final boolean sendLine(final String data) {
            boolean ok = false;

            if (socket != null && socket.isConnected()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DataOutputStream stream = new DataOutputStream(socket.getOutputStream());
                            stream.writeBytes(data + "\n");
                            stream.flush();
                            stream.close();

                            new StringBuilder("TCP>>\n").append(data);
                        } catch (IOException e) {

                        }
                    }
                });
                ok = true;
            }
            return ok;
        }

        /**
         * After a 3 s delay, closes the reader and the socket and quits this thread's Looper,
         * which ends the client thread.
         */
        public final void closeConnection() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (reader != null) {
                            reader.close();
                            reader = null;
                        }

                        if (socket != null) {
                            socket.close();
                            socket = null;
                        }
                    } catch (IOException e) {

                    }

                    Looper.myLooper().quit();
                }
            }, 3000);
        }

        final SocketServer getServer() {
            return SocketServer.this;
        }
    }

    /**
     * Opens the listening socket on the stored port, shows the server address, then accepts
     * clients until interrupted or until the socket field is cleared. If the socket cannot be
     * opened, the thread ends without any report.
     */
    class ServerAcceptor implements Runnable {
        private SocketServer owner = SocketServer.this;

        public void run() {
            int tmpPort = 0;
            synchronized (owner) {
                tmpPort = owner.port;
            }

            try {
                synchronized (owner) {
                    owner.serverSocket = new ServerSocket(tmpPort);
                }
            } catch (IOException e) {
                return;
            }

            owner.nlpMap.getDisplay().showMessage(Messages.serverAddressLabel + getIpAddress2(owner.nlpMap.getContext()) + ":" + tmpPort);

            // The interrupt flag is checked only between accepts, and any error from accept is
            // ignored before the loop goes round again.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    ServerSocket s = null;
                    synchronized (owner) {
                        s = owner.serverSocket;
                        if (s == null) {
                            break;
                        }
                    }

                    // accept blocks outside the lock, so closeServerSocket, which needs that lock,
                    // can close the socket and end this wait.
                    Thread client = new Thread(new ClientConnection(s.accept()));
                    client.setName("nlp_tcp_client");
                    client.start();

                } catch (IOException e) {

                } catch (Exception e) {
                }
            }
        }
    }
}
