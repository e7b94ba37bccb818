// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** Codes the stand-in answers with. */
public interface ResponseCode {
    /** Done. */
    int RES_SUCCESS = 200;
    /** Login refused: unknown account or wrong token. */
    int RES_EUIDPASS = 302;
    /** Not allowed: not logged in, or not a member of the team. */
    int RES_FORBIDDEN = 403;
    /** No such account, team or file. */
    int RES_ENONEXIST = 404;
    /** Timed out. */
    int RES_ETIMEOUT = 408;
    /** The request threw. */
    int RES_EXCEPTION = 1000;
}
