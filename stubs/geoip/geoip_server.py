#!/usr/bin/env python3
"""Replacement geo-IP server for the app's geo-IP client (stubs/com/androidfung/geoip).

GET /json answers the caller's address as JSON (country, countryName, city, timezone), looked up
in ranges.csv beside this file (first address, last address, then those four fields); an address
in no range gets 404. Usage: geoip_server.py [port]  (default 8089, 0 picks a free one); it prints
the port it listens on, on 127.0.0.1 only.
"""
import csv, ipaddress, json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'ranges.csv'), newline='') as f:
    RANGES = [(int(ipaddress.ip_address(r[0])), int(ipaddress.ip_address(r[1])), r[2:6])
              for r in csv.reader(f) if r and not r[0].startswith('#')]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        address = int(ipaddress.ip_address(self.client_address[0]))
        found = next((fields for first, last, fields in RANGES if first <= address <= last), None)
        if self.path.split('?')[0] != '/json' or found is None:
            status, body = 404, {'error': 'not found'}
        else:
            status, body = 200, dict(zip(('country', 'countryName', 'city', 'timezone'), found))
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


server = HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
