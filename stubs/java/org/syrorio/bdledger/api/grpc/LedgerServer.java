// Stand-in for the ledger node: one unary gRPC method that stores a transaction under its hash
// (the lower-case hex SHA-256 of its bytes) and answers the hash. Transactions are kept in memory.
// Start: LedgerServer [port], 21121 by default.
package org.syrorio.bdledger.api.grpc;

import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.ServerCalls;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.util.encoders.Hex;

public class LedgerServer {
    private static final Map<String, Struct> TRANSACTIONS = new ConcurrentHashMap<>();

    public static Server start(int port) throws IOException {
        ServerServiceDefinition service = ServerServiceDefinition.builder("ledger.TransactionLedger")
                .addMethod(Client.SEND_TRANSACTION, ServerCalls.asyncUnaryCall((tx, reply) -> {
                    String hash;
                    try {
                        hash = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(tx.toByteArray()));
                    } catch (NoSuchAlgorithmException e) {
                        reply.onError(e);
                        return;
                    }
                    TRANSACTIONS.put(hash, tx);
                    reply.onNext(StringValue.of(hash));
                    reply.onCompleted();
                })).build();
        return ServerBuilder.forPort(port).addService(service).build().start();
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 21121);
        System.out.println("ledger stand-in listening on port " + server.getPort());
        server.awaitTermination();
    }
}
