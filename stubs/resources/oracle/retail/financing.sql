-- Test stand-in for Oracle's JDBC driver backed by H2: RETAIL voucher tables written by
-- general.financing.payjoy.PayJoyRepository and general.financing.parcelex.ParcelexRepository.
-- Their INSERTs give no column list, so the column order is the one of their VALUES.
CREATE TABLE IF NOT EXISTS tedi_voucher_payjoy (
    tedi_voucher_payjoy_pk VARCHAR2(40) PRIMARY KEY, tedi_retailer_id VARCHAR2(20), tedi_data_venda DATE,
    tedi_valor NUMBER(12,2), tedi_status VARCHAR2(20), tedi_contrato VARCHAR2(30), tedi_cpf VARCHAR2(11),
    tedi_aparelho VARCHAR2(60), tedi_imei VARCHAR2(15), tedi_processado NUMBER(1), tedi_unidade NUMBER(10),
    tedi_caixa NUMBER(10), tedi_data DATE, tedi_coo NUMBER(10), tedi_usuario NUMBER(10));
CREATE TABLE IF NOT EXISTS tedi_voucher_financiamento (
    tedi_voucher_pk VARCHAR2(40), tedi_tipo_pk VARCHAR2(20), tedi_parceiro VARCHAR2(20), tedi_data_contrato DATE,
    tedi_valor NUMBER(12,2), tedi_status VARCHAR2(20), tedi_contrato VARCHAR2(30), tedi_cpf VARCHAR2(11),
    tedi_nome VARCHAR2(100), tedi_email VARCHAR2(100), tedi_telefone VARCHAR2(20), tedi_parcelas NUMBER(3),
    tedi_observacao VARCHAR2(200), tedi_unidade NUMBER(10), tedi_caixa NUMBER(10), tedi_data DATE, tedi_coo NUMBER(10),
    tedi_usuario NUMBER(10), PRIMARY KEY (tedi_voucher_pk, tedi_tipo_pk));

-- PJ-USED was taken at unit 1, cashier 3; PJ-FREE was taken and then cancelled.
INSERT INTO tedi_voucher_payjoy VALUES ('PJ-USED', 'R01', DATE '2024-05-02', 899.90, 'SIGNED', 'C-1001', '12345678909',
    'Moto G54', '356789012345678', 1, 1, 3, DATE '2024-05-02', 555, 7);
INSERT INTO tedi_voucher_payjoy VALUES ('PJ-FREE', 'R01', DATE '2024-05-03', 1299.00, 'SIGNED', 'C-1002', '98765432100',
    'Galaxy A15', '351234567890123', 0, NULL, NULL, NULL, NULL, NULL);
INSERT INTO tedi_voucher_financiamento VALUES ('PX-USED', 'PARCELEX', NULL, DATE '2024-05-02', 450.00, 'ASSINADO',
    'PX-C-1', '12345678909', 'João Silva', 'joao@example.com', '11999990000', NULL, NULL, 1, 3, DATE '2024-05-02', 556, 7);
INSERT INTO tedi_voucher_financiamento VALUES ('PX-OTHER', 'PARCELEX', NULL, DATE '2024-05-03', 300.00, 'ASSINADO',
    'PX-C-2', '98765432100', 'Ana Lima', 'ana@example.com', '21988880000', NULL, NULL, 2, 1, DATE '2024-05-03', 80, 9);
