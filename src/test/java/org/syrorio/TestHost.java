/*
 * Shared helpers for the integration tests. They start one test ledger server per JVM and register
 * its address with JavaScriptEntry, find free ports, read the debug config, open the audit
 * database, and act as a client over DOIP lines on TCP and over gRPC for ACEI. startLedger has to
 * run before anything that reads ledgerParams, because the port stays 0 until then.
 */
package org.syrorio;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Empty;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ClientCalls;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bouncycastle.util.encoders.Hex;
import org.syrorio.bdledger.api.grpc.LedgerServer;
import org.syrorio.sc.boundry.JavaScriptEntry;
import org.syrorio.units.grpc.Ledger;

/** What the host gives the tests: the ledger stand-in, free ports, and clients of each protocol. */
public class TestHost {
    public static final String DB_URL = "jdbc:postgresql://127.0.0.1:5432/auditlog";
    public static final String DB_USER = "postgres";
    /**
     * Stays 0 until startLedger runs, so ledgerParams called before that names port 0.
     */
    private static int ledgerPort;

    /** Starts the ledger stand-in once and hands its address to the host as the ledger params. */
    public static synchronized int startLedger() throws Exception {
        // synchronized, so test classes that call this at the same time still start only one
        // server. The params are set again on every call, not only the first.
        if (ledgerPort == 0) {
            ledgerPort = LedgerServer.start(freePort()).getPort();
        }
        JavaScriptEntry.setLedgerParams(ledgerParams());
        return ledgerPort;
    }

    public static String ledgerParams() {
        return "{\"nodes\":[{\"ip\":\"127.0.0.1\",\"port\":" + ledgerPort + "}]}";
    }

    public static int freePort() throws Exception {
        // Port 0 asks the OS for any free port. The socket is closed before returning, so the port
        // is known to be free only at that moment, and the caller binds it afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The start's own settings, backend/debugconfig.json. */
    public static JsonObject debugConfig() throws Exception {
        // The path is relative to the working directory, so the tests have to run where backend/
        // exists.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("backend/debugconfig.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static String readText(InputStream in) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reading stops when read answers -1 at end of stream. Bytes are decoded only after all of
        // them are collected, so a UTF-8 character split across two reads stays whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            text.write(buffer, 0, n);
        }
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }

    public static Connection db() throws Exception {
        return DriverManager.getConnection(DB_URL, DB_USER, "");
    }

    /** Sends one DOIP line and reads the reply line. */
    public static JsonObject doip(int port, String line) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            // readLine below gives up after ten seconds without data instead of hanging the test.
            socket.setSoTimeout(10000);
            OutputStream out = socket.getOutputStream();
            // The newline ends the request line, and the reply is expected as one line of JSON.
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                    StandardCharsets.UTF_8));
            return JsonParser.parseString(in.readLine()).getAsJsonObject();
        }
    }

    /** Delivers a header to an ACEI server over gRPC and answers its header hash. */
    public static String deliverHeader(int port, Ledger.Header header) throws Exception {
        MethodDescriptor<Ledger.Header, Empty> method = MethodDescriptor.<Ledger.Header, Empty>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName("daotl.acei.ACEIApplication/DeliverHeader")
                .setRequestMarshaller(ProtoUtils.marshaller(Ledger.Header.getDefaultInstance()))
                .setResponseMarshaller(ProtoUtils.marshaller(Empty.getDefaultInstance()))
                .build();
        // The channel uses plaintext because the ACEI server is built without TLS.
        ManagedChannel channel = ManagedChannelBuilder.forAddress("127.0.0.1", port).usePlaintext().build();
        try {
            ClientCalls.blockingUnaryCall(channel, method, CallOptions.DEFAULT, header);
        } finally {
            // The channel is shut down in finally, so a failed call, which throws
            // StatusRuntimeException, does not leave it open.
            channel.shutdownNow();
        }
        // The hash is computed over the same serialized bytes as the server's deliverHeader, so it
        // is the key under which the transaction hash is stored.
        return Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(header.toByteArray()));
    }
}
