-- SelviTra database: run as the MariaDB root user, e.g. `mariadb -u root < src/main/sql/schema.sql`
CREATE DATABASE IF NOT EXISTS selvitra;
CREATE USER IF NOT EXISTS 'selvitra'@'127.0.0.1' IDENTIFIED BY 'selvitra';
GRANT ALL PRIVILEGES ON selvitra.* TO 'selvitra'@'127.0.0.1';

USE selvitra;

CREATE TABLE IF NOT EXISTS user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100),
	login VARCHAR(50) NOT NULL UNIQUE,
	password VARCHAR(100),
	email VARCHAR(100),
	birthdate DATE
);
-- a user table made by an earlier schema: ids come from the database, passwords are stored hashed
ALTER TABLE user MODIFY id INT AUTO_INCREMENT, MODIFY password VARCHAR(100);

CREATE TABLE IF NOT EXISTS friendship (
	user INT NOT NULL,
	friend INT NOT NULL,
	PRIMARY KEY (user, friend)
);

CREATE TABLE IF NOT EXISTS music (
	id INT AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(200),
	artist VARCHAR(200),
	album VARCHAR(200),
	genre VARCHAR(100),
	year INT,
	pathname VARCHAR(500),
	user INT
);
