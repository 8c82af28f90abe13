-- Test stand-in for Oracle's JDBC driver backed by H2: RETAIL instance, what the SAP cashback,
-- credit card, IMEI and new password jobs read and write.
-- Store 55 has a numeric SAP code (credit card activation keeps CENTRO as a number).
INSERT INTO TLOJA_SAP (LOJA_PROTON_UK, LOJA_SAP_PK, LOJA_CODIGOADQUIRENTE) VALUES (55, '1055', '2055');

-- Cashback sales (CashbackSalesRepository): c.id_pk is the sale, c.transacao_gerada the transaction
-- that carries the cashback (its number is the transactionId sent to the tracking back end).
CREATE TABLE IF NOT EXISTS tvendas_cashback (
    id_pk NUMBER(12) PRIMARY KEY,
    transacao_gerada NUMBER(12),
    integrado_moneri CHAR(1)
);
INSERT INTO tmer_mercadoria (tmer_codigo_pri_pk, tmer_codigo_sec_pk, tmer_nome, tmer_codigo_barras_ukn)
VALUES (9001, 1, 'CABO USB-C 1M', '7891000000011');
INSERT INTO tmer_mercadoria (tmer_codigo_pri_pk, tmer_codigo_sec_pk, tmer_nome, tmer_codigo_barras_ukn)
VALUES (9002, 1, 'SACOLA', '7891000000028');
-- Pending: 5201 (customer known to SalesForce) and 5205 (unknown customer).
-- Not sent: 5203 already integrated, 5207 cancelled.
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5201, 55, 12, 3401, DATE '2024-03-05', 4.99, '12345678909', 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5202, 55, 12, 3402, DATE '2024-03-05', 0, NULL, 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5203, 55, 12, 3403, DATE '2024-03-05', 10, '12345678909', 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5204, 55, 12, 3404, DATE '2024-03-05', 0, NULL, 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5205, 1, 7, 88, DATE '2024-03-06', 2.10, '00000000191', 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5206, 1, 7, 89, DATE '2024-03-06', 0, NULL, 'N');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5207, 1, 7, 90, DATE '2024-03-06', 2.10, '00000000191', 'S');
INSERT INTO ttransacao (id_pk, numero_loja_uk, numero_pdv_uk, numero_transacao_uk, data_hora_transacao_uk, valor_liquido, doc_fidelidade, cancelada)
VALUES (5208, 1, 7, 91, DATE '2024-03-06', 0, NULL, 'N');
INSERT INTO ttransacao_item (transacao_fk_uk, codigo_primario_uk, codigo_secundario_uk, quantidade, valor_unitario, valor_cashback)
VALUES (5201, 9001, 1, 1, 2.10, 0.11);
INSERT INTO ttransacao_item (transacao_fk_uk, codigo_primario_uk, codigo_secundario_uk, quantidade, valor_unitario, valor_cashback)
VALUES (5201, 9002, 1, 1, 2.89, 0);
INSERT INTO ttransacao_item (transacao_fk_uk, codigo_primario_uk, codigo_secundario_uk, quantidade, valor_unitario, valor_cashback)
VALUES (5203, 9001, 1, 1, 10, 0.50);
INSERT INTO ttransacao_item (transacao_fk_uk, codigo_primario_uk, codigo_secundario_uk, quantidade, valor_unitario, valor_cashback)
VALUES (5205, 9001, 1, 1, 2.10, 0.11);
INSERT INTO ttransacao_item (transacao_fk_uk, codigo_primario_uk, codigo_secundario_uk, quantidade, valor_unitario, valor_cashback)
VALUES (5207, 9001, 1, 1, 2.10, 0.11);
INSERT INTO tvendas_cashback VALUES (5201, 5202, NULL);
INSERT INTO tvendas_cashback VALUES (5203, 5204, 'S');
INSERT INTO tvendas_cashback VALUES (5205, 5206, 'N');
INSERT INTO tvendas_cashback VALUES (5207, 5208, 'N');

-- Cashback offers (CashbackRepository, CashbackLogRepository); TEDI_MONERI and its TEMP twin
-- share the column order. The old offer is what the first download replaces.
CREATE TABLE IF NOT EXISTS TEDI_MONERI_TEMP (
    TEDI_SKU VARCHAR2(20) NOT NULL,
    TEDI_PERCENTUAL NUMBER(3) NOT NULL,
    TEDI_INICIO_VIGENCIA DATE,
    TEDI_FIM_VIGENCIA DATE
);
CREATE TABLE IF NOT EXISTS TEDI_MONERI (
    TEDI_SKU VARCHAR2(20) NOT NULL,
    TEDI_PERCENTUAL NUMBER(3) NOT NULL,
    TEDI_INICIO_VIGENCIA DATE,
    TEDI_FIM_VIGENCIA DATE
);
CREATE TABLE IF NOT EXISTS TEDI_MONERI_LOG (
    TEDI_DATA TIMESTAMP NOT NULL,
    TEDI_LOG CLOB
);
INSERT INTO TEDI_MONERI VALUES ('7890000000000', 50, DATE '2020-01-01', DATE '2020-12-31');

-- Credit card activations (CreditCardRepository); one activation per card hash.
CREATE TABLE IF NOT EXISTS TATIVACAO_CARTAO (
    CENTRO NUMBER(6) NOT NULL,
    HASH VARCHAR2(64) PRIMARY KEY,
    COO NUMBER(10),
    CAIXA NUMBER(5),
    SERIAL VARCHAR2(30),
    DATA DATE,
    HORA VARCHAR2(8),
    VALOR NUMBER(12, 2),
    DESCONTO NUMBER(12, 2),
    PERCENTUAL NUMBER(5, 2),
    VALOR_ATIVACAO NUMBER(12, 2)
);

-- IMEIs sold (IMEIRepository); the unit is the SAP store code.
CREATE TABLE IF NOT EXISTS tmer_imei_utilizado (
    tmer_unidade_fk_pk VARCHAR2(10) NOT NULL,
    tmer_caixa_fk_pk VARCHAR2(5) NOT NULL,
    tmer_cupom VARCHAR2(10),
    tmer_data DATE,
    tmer_imei VARCHAR2(20) NOT NULL,
    tmer_codigo_pri_fk VARCHAR2(10) NOT NULL,
    tmer_codigo_sec_fk VARCHAR2(5)
);

-- Point-of-sale passwords, changed by psys_atualizar_senha_pdv (stubs.sap.SapProcedures).
CREATE TABLE IF NOT EXISTS TSYS_SENHA_PDV (
    USUARIO NUMBER(10) PRIMARY KEY,
    CAIXA NUMBER(5),
    SENHA VARCHAR2(64),
    HASH VARCHAR2(128),
    VALIDADE DATE
);
INSERT INTO TSYS_SENHA_PDV VALUES (4101, NULL, 'old', NULL, DATE '2024-01-31');
CREATE ALIAS IF NOT EXISTS PSYS_ATUALIZAR_SENHA_PDV FOR "stubs.sap.SapProcedures.updatePass";
-- Oracle's TO_CLOB, used by CashbackLogRepository.
CREATE ALIAS IF NOT EXISTS TO_CLOB FOR "stubs.sap.SapProcedures.toClob";
