-- Test stand-in for Oracle's JDBC driver backed by H2: PROTON tables read and written by the
-- routines (load status, service monitor, tax-receipt mailer, sales monitoring), with the rows a run needs.
CREATE TABLE IF NOT EXISTS toff_pedido_ws (
    toff_unidade_fk_pk NUMBER(10) NOT NULL,
    toff_caixa_fk_pk NUMBER(10) NOT NULL,
    toff_data_pedido DATE NOT NULL,
    toff_integrado CHAR(1),
    toff_host_pdv VARCHAR2(100)
);
CREATE TABLE IF NOT EXISTS tsrv_pdv (
    tsrv_pdv_pk NUMBER(10) PRIMARY KEY,
    tsrv_data_ping DATE,
    tsrv_dns VARCHAR2(255),
    tsrv_ip VARCHAR2(64),
    tsrv_versao VARCHAR2(64)
);
-- Filled by PSYS_MONITORAMENTO_INTEGRACAO: one row per cashier with orders not yet integrated.
CREATE TABLE IF NOT EXISTS TMON_MONITORAMENTO (
    TMON_UNIDADE_CNPJ VARCHAR2(14),
    TMON_UNIDADE_FK_PK NUMBER(10),
    TMON_CAIXA_FK_PK NUMBER(10),
    TMON_HOST_PDV VARCHAR2(100),
    TMON_PEDIDOS NUMBER(10),
    TMON_PEDIDOS_PENDENTES NUMBER(10),
    TMON_ULTIMO_PEDIDO DATE
);
CREATE ALIAS PSYS_MONITORAMENTO_INTEGRACAO FOR "stubs.routines.RoutinesProcedures.monitoramentoIntegracao";

INSERT INTO tund_unidade (tund_unidade_pk, tund_cnpj) VALUES (101, '11222333000181');
INSERT INTO tund_unidade (tund_unidade_pk, tund_cnpj) VALUES (102, '44555666000199');
-- Store 101: cashier 1 sells, cashier 2 is blocked, cashier 3 sold nothing; store 102: cashier 1.
INSERT INTO tcxa_caixa (tcxa_unidade_fk_pk, tcxa_caixa_pk, tcxa_bloqueio_operacional) VALUES (101, 1, 'N');
INSERT INTO tcxa_caixa (tcxa_unidade_fk_pk, tcxa_caixa_pk, tcxa_bloqueio_operacional) VALUES (101, 2, 'S');
INSERT INTO tcxa_caixa (tcxa_unidade_fk_pk, tcxa_caixa_pk, tcxa_bloqueio_operacional) VALUES (101, 3, 'N');
INSERT INTO tcxa_caixa (tcxa_unidade_fk_pk, tcxa_caixa_pk, tcxa_bloqueio_operacional) VALUES (102, 1, NULL);
INSERT INTO toff_pedido_ws VALUES (101, 1, SYSDATE, 'S', 'pdv-101-1');
INSERT INTO toff_pedido_ws VALUES (101, 1, SYSDATE, 'N', 'pdv-101-1');
INSERT INTO toff_pedido_ws VALUES (101, 1, SYSDATE - 1, 'S', 'pdv-101-1');
INSERT INTO toff_pedido_ws VALUES (101, 2, SYSDATE, 'S', 'pdv-101-2');
INSERT INTO toff_pedido_ws VALUES (102, 1, SYSDATE - 5, 'S', 'pdv-102-1');
INSERT INTO tsrv_pdv (tsrv_pdv_pk) VALUES (1);
INSERT INTO tsrv_pdv (tsrv_pdv_pk) VALUES (2);
