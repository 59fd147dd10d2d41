#!/usr/bin/env bash
# Stand-in backend (stubs/backend): makes its TLS key pair and a trust store holding its
# certificate, at build time (nothing of it is committed). usage: make-cert.sh <dir>
set -euo pipefail
dir=$1; mkdir -p "$dir"
[ -f "$dir/truststore.p12" ] && exit 0
rm -f "$dir/keystore.p12" "$dir/backend.crt"
keytool -genkeypair -noprompt -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=app-backend.example" \
  -ext "SAN=dns:app-backend.example,dns:training.app-backend.example,dns:service.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias backend -keystore "$dir/keystore.p12" -storepass changeit -file "$dir/backend.crt"
keytool -importcert -noprompt -alias backend -file "$dir/backend.crt" \
  -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit
