/*
 * Runs a gRPC server with a single unary method, DeliverHeader, and passes each delivered header
 * to the ledger through Client as one transaction whose data is the hex of the header's serialized
 * bytes. init creates the ledger client and binds and starts the server in one step, so any
 * instance it returns is already listening. The map from header hash to transaction hash is
 * static, so every instance shares it and it keeps its entries after shutdown. An entry is written
 * only after the ledger call returns, so a failed send leaves no entry.
 */
package org.syrorio.units.grpc;

import com.google.protobuf.Empty;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.util.encoders.Hex;
import org.syrorio.bdledger.api.grpc.Client;

/**
 * The ACEI application server: each block header delivered to daotl.acei.ACEIApplication/DeliverHeader
 * is sent to the ledger as one transaction, and the transaction hash is kept under the header hash,
 * the lower-case hex SHA-256 of the header's serialized bytes.
 */
public class ACEIApplicationServer {
    static Logger LOGGER = LogManager.getLogger(ACEIApplicationServer.class);
    /**
     * The service name inside this full method name must equal the name given to
     * ServerServiceDefinition.builder, because gRPC rejects a method from another service when it
     * is added. Changing one therefore means changing both, along with the name
     * TestHost.deliverHeader builds.
     */
    private static final MethodDescriptor<Ledger.Header, Empty> DELIVER_HEADER =
            MethodDescriptor.<Ledger.Header, Empty>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("daotl.acei.ACEIApplication",
                            "DeliverHeader"))
                    .setRequestMarshaller(ProtoUtils.marshaller(Ledger.Header.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(Empty.getDefaultInstance()))
                    .build();
    /**
     * ConcurrentHashMap lets gRPC worker threads write while the static getters read. Delivering
     * the same header twice gives the same key, so the second transaction hash replaces the first.
     */
    private static final Map<String, String> txHashByHeaderHash = new ConcurrentHashMap<>();
    private final Client client;
    private final Server server;

    private ACEIApplicationServer(int port, String ledgerHost, int ledgerPort) throws IOException {
        client = new Client(ledgerHost, ledgerPort);
        // start() binds the port here. If the port is taken, the IOException leaves the
        // constructor and init turns it into an IllegalStateException.
        server = ServerBuilder.forPort(port)
                .addService(ServerServiceDefinition.builder("daotl.acei.ACEIApplication")
                        .addMethod(DELIVER_HEADER, ServerCalls.asyncUnaryCall(this::deliverHeader)).build())
                .build().start();
        LOGGER.info("ACEI application server on port " + port + ", ledger " + ledgerHost + ":" + ledgerPort);
    }

    public static ACEIApplicationServer init(int port, String ledgerHost, int ledgerPort) {
        try {
            return new ACEIApplicationServer(port, ledgerHost, ledgerPort);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the ACEI application server on port " + port, e);
        }
    }

    public static String getTxHashByHeaderHash(String headerHash) {
        return txHashByHeaderHash.getOrDefault(headerHash, "");
    }

    /** Answers txHash when a delivered header was recorded in that transaction, else "". */
    public static String getTxHashByTxHash(String txHash) {
        // containsValue walks every entry, so the cost of this lookup grows with the number of
        // delivered headers.
        return txHashByHeaderHash.containsValue(txHash) ? txHash : "";
    }

    public void shutdown() {
        try {
            server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void deliverHeader(Ledger.Header header, StreamObserver<Empty> reply) {
        try {
            byte[] bytes = header.toByteArray();
            // A new MessageDigest is made per call because instances are not thread-safe and calls
            // can arrive on several threads at once. Hex gives 64 lower-case digits.
            String headerHash = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(bytes));
            // sendTransaction blocks until the ledger answers, with ledger "default" and empty
            // from and to. If it throws, put never runs.
            txHashByHeaderHash.put(headerHash, client.sendTransaction("default", "", "", Hex.toHexString(bytes)));
            reply.onNext(Empty.getDefaultInstance());
            reply.onCompleted();
        } catch (Exception e) {
            LOGGER.error("deliver header failed: " + e.getMessage());
            // Status.fromThrowable keeps the status of a gRPC exception from the ledger call and
            // gives UNKNOWN for any other exception, so the caller gets an error instead of
            // waiting.
            reply.onError(Status.fromThrowable(e).asRuntimeException());
        }
    }
}
