-- Test stand-in for Oracle's JDBC driver backed by H2: PROTON tables and procedures behind the
-- transaction servers (credit note, customer credit, exchange). The tfat_* tables are the stand-in's
-- own: the program only names the procedures and RFAT_ITENS_TROCA_PDV. Customers come from presale.sql's tcli_cliente.
-- Sale (cupom) COO 4321 of unit 1, cashier 3, on 09/05/2024: two items, one CADERNO already exchanged.
CREATE TABLE IF NOT EXISTS tfat_cupom_pdv (
    tfat_unidade_fk_pk NUMBER(10), tfat_caixa_fk_pk NUMBER(10), tfat_coo_pk NUMBER(10), tfat_data_pk DATE,
    tfat_cliente_fk NUMBER(10), tfat_nota NUMBER(10), tfat_serie NUMBER(3));
CREATE TABLE IF NOT EXISTS tfat_cupom_pdv_item (
    tfat_unidade_fk_pk NUMBER(10), tfat_caixa_fk_pk NUMBER(10), tfat_coo_fk_pk NUMBER(10), tfat_data_fk_pk DATE,
    tfat_codigo_pri NUMBER(10), tfat_codigo_sec NUMBER(10), tfat_descricao VARCHAR2(100), tfat_quantidade NUMBER(12,3),
    tfat_valor_unitario NUMBER(12,2), tfat_qtde_trocada NUMBER(12,3));
-- Exchange vouchers made by PFAT_FINALIZA_TROCA_PDV; status A = open, U = used (PFAT_STATUS_TROCA).
CREATE TABLE IF NOT EXISTS tfat_troca (
    tfat_unidade_fk_pk NUMBER(10), tfat_troca_pk NUMBER(10), tfat_caixa_fk NUMBER(10), tfat_coo NUMBER(10),
    tfat_data_venda DATE, tfat_motivo VARCHAR2(200), tfat_operador NUMBER(10), tfat_cliente_fk NUMBER(10),
    tfat_nome VARCHAR2(100), tfat_cpf VARCHAR2(14), tfat_valor NUMBER(12,2), tfat_status VARCHAR2(1),
    tfat_caixa_uso NUMBER(10));
CREATE TABLE IF NOT EXISTS tfat_nota_credito (
    tfat_unidade_fk_pk NUMBER(10), tfat_nota_credito_pk NUMBER(10), tfat_cliente_fk NUMBER(10), tfat_valor NUMBER(12,2),
    tfat_saldo NUMBER(12,2), tfat_caixa_uso NUMBER(10));
CREATE TABLE IF NOT EXISTS tfat_credito_cliente (
    tfat_unidade_fk_pk NUMBER(10), tfat_cliente_fk_pk NUMBER(10), tfat_limite NUMBER(12,2), tfat_utilizado NUMBER(12,2),
    tfat_bloqueado VARCHAR2(1));
-- A session table in Oracle; H2 shares a temporary table's rows between sessions.
CREATE GLOBAL TEMPORARY TABLE IF NOT EXISTS RFAT_ITENS_TROCA_PDV (
    RFAT_PRI NUMBER(10), RFAT_SEC NUMBER(10), RFAT_DESCRICAO VARCHAR2(100), RFAT_QUANTIDADE NUMBER(12,3),
    RFAT_TOTAL NUMBER(12,3), RFAT_VALOR_TOTAL NUMBER(12,2), RFAT_UTILIZADO NUMBER(12,3), RFAT_VALOR_UNITARIO NUMBER(12,2));
CREATE ALIAS IF NOT EXISTS PFAT_STATUS_NOTA_CREDITO FOR "stubs.transaction.TransactionProcedures.statusNotaCredito";
CREATE ALIAS IF NOT EXISTS PFAT_VALIDA_CREDITO_OFF FOR "stubs.transaction.TransactionProcedures.validaCreditoOff";
CREATE ALIAS IF NOT EXISTS PFAT_STATUS_TROCA FOR "stubs.transaction.TransactionProcedures.statusTroca";
CREATE ALIAS IF NOT EXISTS PFAT_RETORNA_TROCA_PDV FOR "stubs.transaction.TransactionProcedures.retornaTrocaPdv";
CREATE ALIAS IF NOT EXISTS PFAT_FINALIZA_TROCA_PDV FOR "stubs.transaction.TransactionProcedures.finalizaTrocaPdv";

INSERT INTO tfat_cupom_pdv VALUES (1, 3, 4321, DATE '2024-05-09', 301, 123, 1);
INSERT INTO tfat_cupom_pdv_item VALUES (1, 3, 4321, DATE '2024-05-09', 1001, 1, 'CANETA AZUL', 10, 2.50, 0);
INSERT INTO tfat_cupom_pdv_item VALUES (1, 3, 4321, DATE '2024-05-09', 1002, 1, 'CADERNO 96 FOLHAS', 2, 21.00, 1);
INSERT INTO tfat_troca VALUES (1, 1, 3, 4100, DATE '2024-05-02', 'Defeito', 7, 300, 'Mercado Bom Preço Ltda',
    '11444777000161', 25.00, 'A', NULL);
INSERT INTO tfat_nota_credito VALUES (1, 5001, 300, 80.00, 80.00, NULL);
INSERT INTO tfat_nota_credito VALUES (1, 5002, 301, 40.00, 0, 2);
INSERT INTO tfat_credito_cliente VALUES (1, 300, 1000.00, 250.00, 'N');
INSERT INTO tfat_credito_cliente VALUES (1, 301, 500.00, 0, 'S');
