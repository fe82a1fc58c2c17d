/*
 * Runs the generated gRPC plumbing over an in-process channel. setUp starts a server under a
 * unique name with a service that overrides only getTaxiRide, which answers with a ride carrying
 * the request's ride id. Each test calls through a blocking stub. One call is echoed back; the
 * other goes to a method the service does not override and fails with UNIMPLEMENTED. tearDown
 * shuts down the channel and the server after each test.
 */
package com.here.mobility.demand.v3.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.here.mobility.demand.v3.common.TaxiRide;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The generated service plumbing carries a call from the stub to the service and back. */
public class TaxiRidesGrpcTest {

  private Server server;
  private ManagedChannel channel;

  @Before
  public void setUp() throws Exception {
    // A generated unique name keeps the servers of different tests from colliding.
    String name = InProcessServerBuilder.generateName();
    // directExecutor runs the service handler on the calling thread, so no extra threads are
    // involved.
    server = InProcessServerBuilder.forName(name).directExecutor()
        .addService(new TaxiRidesGrpc.TaxiRidesImplBase() {
          @Override
          public void getTaxiRide(GetTaxiRideRequest request, StreamObserver<TaxiRide> observer) {
            // A unary call needs exactly one value followed by onCompleted before the blocking
            // stub returns.
            observer.onNext(TaxiRide.newBuilder().setRideId(request.getRideId()).build());
            observer.onCompleted();
          }
        }).build().start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
  }

  @After
  public void tearDown() {
    // shutdownNow is called on both the channel and the server, so nothing is left open between
    // tests.
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  public void blockingCallReachesTheService() {
    TaxiRide ride = TaxiRidesGrpc.newBlockingStub(channel)
        .getTaxiRide(GetTaxiRideRequest.newBuilder().setRideId("ride-1").build());
    assertEquals("ride-1", ride.getRideId());
  }

  @Test
  public void methodTheServiceLeavesOutIsUnimplemented() {
    try {
      TaxiRidesGrpc.newBlockingStub(channel).cancelTaxiRide(CancelTaxiRideRequest.getDefaultInstance());
      // This line is reached only if the call returned normally, which would make the test fail.
      fail();
    } catch (StatusRuntimeException e) {
      // The generated base class answers any method that is not overridden with UNIMPLEMENTED.
      assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
  }
}
