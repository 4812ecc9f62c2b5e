-- The audit database: the tables AutoAuditRepoHandler fills and the count functions
-- GrafanaDBConnector calls. Safe to apply again.

CREATE TABLE IF NOT EXISTS public.doip_request (
    time          timestamptz,
    server_pubkey text,
    server_ip     text,
    server_doid   text,
    client_pubkey text,
    client_ip     text,
    client_doid   text,
    do_prefix     text,
    do_repo       text,
    do_data_id    text,
    op            text,
    status_code   text,
    request_hash  text,
    response_hash text,
    record_hash   text
);

CREATE TABLE IF NOT EXISTS public.irp_request (LIKE public.doip_request);

CREATE TABLE IF NOT EXISTS public.event (
    time        timestamptz,
    instance_id uuid,
    type        text,
    "user"      text,
    target      text,
    status      text,
    metadata    text,
    hash        text,
    record_hash text
);

CREATE TABLE IF NOT EXISTS public.do_event (
    time           timestamptz,
    instance_id    uuid,
    prefix         text,
    repo           text,
    data_id        text,
    target_prefix  text,
    target_repo    text,
    target_data_id text,
    type           text,
    "user"         text,
    status         text,
    metadata       text,
    hash           text,
    record_hash    text
);

CREATE TABLE IF NOT EXISTS public.update_event (LIKE public.do_event);

-- One row per time bucket [start + k * step seconds, + step) that starts before "end", for every op
-- of ops: the count of the protocol's rows in that bucket whose op, lower-cased with underscores
-- removed, is that op; only one digital object's rows when prefix is not null. time_stamp is the
-- bucket start in epoch milliseconds; the timestamps are UTC.
CREATE OR REPLACE FUNCTION audit_count_by_date(protocol text, ops text[], prefix text, repo text,
                                               data_id text, start timestamp, "end" timestamp, step bigint)
RETURNS TABLE (time_stamp bigint, op text, cnt bigint) LANGUAGE sql STABLE AS $$
    WITH records AS (
        SELECT r.time, r.op, r.do_prefix, r.do_repo, r.do_data_id FROM public.doip_request r
        WHERE protocol = 'doip'
        UNION ALL
        SELECT r.time, r.op, r.do_prefix, r.do_repo, r.do_data_id FROM public.irp_request r
        WHERE protocol = 'irp'
    ), counts AS (
        SELECT floor(extract(epoch FROM r.time - start AT TIME ZONE 'UTC') / step)::bigint AS k,
               lower(replace(r.op, '_', '')) AS op, count(*) AS cnt
        FROM records r
        WHERE r.time >= start AT TIME ZONE 'UTC'
          AND (prefix IS NULL OR (r.do_prefix = prefix AND r.do_repo = repo AND r.do_data_id = data_id))
        GROUP BY 1, 2
    )
    SELECT ((extract(epoch FROM start) + b.k * step) * 1000)::bigint, o.op, coalesce(c.cnt, 0)
    FROM generate_series(0, ceil(extract(epoch FROM "end" - start) / step)::bigint - 1) AS b(k)
    CROSS JOIN unnest(ops) AS o(op)
    LEFT JOIN counts c ON c.k = b.k AND c.op = o.op
    ORDER BY b.k, o.op
$$;

CREATE OR REPLACE FUNCTION doip_count_by_date(start timestamp, "end" timestamp, step bigint)
RETURNS TABLE (time_stamp bigint, op text, cnt bigint) LANGUAGE sql STABLE AS $$
    SELECT * FROM audit_count_by_date('doip',
        ARRAY['create', 'retrieve', 'update', 'delete', 'hello', 'listoperation', 'search'],
        NULL, NULL, NULL, start, "end", step)
$$;

CREATE OR REPLACE FUNCTION irp_count_by_date(start timestamp, "end" timestamp, step bigint)
RETURNS TABLE (time_stamp bigint, op text, cnt bigint) LANGUAGE sql STABLE AS $$
    SELECT * FROM audit_count_by_date('irp', ARRAY['create', 'resolve', 'update', 'delete'],
        NULL, NULL, NULL, start, "end", step)
$$;

CREATE OR REPLACE FUNCTION doip_count_by_date_and_doid(prefix text, repo text, data_id text,
                                                       start timestamp, "end" timestamp, step bigint)
RETURNS TABLE (time_stamp bigint, op text, cnt bigint) LANGUAGE sql STABLE AS $$
    SELECT * FROM audit_count_by_date('doip',
        ARRAY['create', 'retrieve', 'update', 'delete', 'hello', 'listoperation', 'search'],
        prefix, repo, data_id, start, "end", step)
$$;

CREATE OR REPLACE FUNCTION irp_count_by_date_and_doid(prefix text, repo text, data_id text,
                                                      start timestamp, "end" timestamp, step bigint)
RETURNS TABLE (time_stamp bigint, op text, cnt bigint) LANGUAGE sql STABLE AS $$
    SELECT * FROM audit_count_by_date('irp', ARRAY['create', 'resolve', 'update', 'delete'],
        prefix, repo, data_id, start, "end", step)
$$;
