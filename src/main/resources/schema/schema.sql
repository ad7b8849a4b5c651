-- Tables that the project's own SQL reads and writes (route fi.eafc unless noted), in their plainest form.
-- Entity tables described in ../metadata get the columns of their fields added at start.

CREATE TABLE IF NOT EXISTS tk_eafc_base_bill (
    fid BIGINT PRIMARY KEY,
    fk_eafc_business BIGINT,
    fk_eafc_box BIGINT,
    fk_eafc_uniqueid VARCHAR,
    fk_eafc_box_no VARCHAR,
    fk_eafc_shelf_location_ob BIGINT,
    fk_eafc_box_serialno INT,
    fk_fpy_box_date TIMESTAMP,
    fk_fpy_box_serial BIGINT,
    fk_fpy_box_user BIGINT,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_voucher_soft_box (
    fid BIGINT PRIMARY KEY,
    fk_eafc_box_name VARCHAR,
    fk_eafc_box_num VARCHAR
);

CREATE TABLE IF NOT EXISTS tk_eafc_bill_box (
    fid BIGINT PRIMARY KEY,
    fk_eafc_billid BIGINT,
    fk_eafc_business BIGINT,
    fk_eafc_boxid BIGINT,
    fk_eafc_bill_uniid VARCHAR,
    fk_eafc_box_num VARCHAR,
    fk_eafc_box_name VARCHAR,
    fk_eafc_shelf_location_ob BIGINT,
    fk_eafc_box_serialno INT,
    fk_fpy_box_serial BIGINT,
    fk_fpy_box_user BIGINT,
    fk_fpy_box_date TIMESTAMP
);

CREATE TABLE IF NOT EXISTS tk_eafc_voucher (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_bill (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_bank (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS t_eafc_invoice (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_bank_reconciliati (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_bank_statement (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_journal_cash (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_journal_deposit (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_assetscard (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_ledger (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_subledger (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_tax_declaration (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_report_month (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_report_quarter (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_report_half_year (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_eafc_report_year (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_fpy_deliver_list (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_fpy_destroy_list (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_fpy_custom_catebus (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_fpy_archived_list (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS tk_fpy_appraise_opinion (
    fid BIGINT PRIMARY KEY,
    fk_eafc_data_stauts VARCHAR(4),
    fk_eafc_inspect_status VARCHAR(4)
);

-- Route sys: the host's licence groups.
CREATE TABLE IF NOT EXISTS T_LIC_Group (
    FID BIGINT PRIMARY KEY,
    FNUMBER VARCHAR,
    FTYPE CHAR(1),
    FSTATUS CHAR(1),
    FISVProdNumber VARCHAR
);

CREATE TABLE IF NOT EXISTS T_LIC_Group_L (
    FPKID VARCHAR PRIMARY KEY,
    FID BIGINT,
    FLocaleID VARCHAR,
    FName VARCHAR,
    FDescription VARCHAR
);
