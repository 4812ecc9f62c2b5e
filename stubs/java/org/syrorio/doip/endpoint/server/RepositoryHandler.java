// Stand-in for the DOIP library's repository handler: one method per basic operation.
package org.syrorio.doip.endpoint.server;

import org.syrorio.doip.codec.doipMessage.DoipMessage;

public interface RepositoryHandler extends DoipRequestHandler {
    DoipMessage handleHello(DoipMessage request);

    DoipMessage handleListOps(DoipMessage request);

    DoipMessage handleCreate(DoipMessage request);

    DoipMessage handleRetrieve(DoipMessage request);

    DoipMessage handleUpdate(DoipMessage request);

    DoipMessage handleDelete(DoipMessage request);
}
