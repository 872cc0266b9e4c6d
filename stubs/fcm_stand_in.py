#!/usr/bin/env python3
"""Stand-in for Firebase Cloud Messaging's legacy HTTP endpoint (POST /fcm/send), which can't be reached here.

Prints each notification it receives (token, title, body, data) and answers as FCM does: a message_id for a
message with a token, the error MissingRegistration for one without, 401 without a server key.
Usage: python3 stubs/fcm_stand_in.py [port]   (default 8089, the port application.yml names)
"""
import itertools
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

message_ids = itertools.count(1)


class FcmHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        if not self.headers.get("Authorization", "").startswith("key="):
            self.send_response(401)
            self.end_headers()
            return
        message = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        token = message.get("to")
        notification = message.get("notification", {})
        print(f"token={token} title={notification.get('title')} body={notification.get('body')} "
              f"data={json.dumps(message.get('data'), ensure_ascii=False)}", flush=True)
        result = {"message_id": f"0:{next(message_ids)}"} if token else {"error": "MissingRegistration"}
        answer = json.dumps({"multicast_id": next(message_ids), "success": int(bool(token)),
                             "failure": int(not token), "canonical_ids": 0, "results": [result]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), FcmHandler).serve_forever()
